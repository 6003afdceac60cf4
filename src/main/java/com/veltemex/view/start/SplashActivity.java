/*
 * Shows the launch screen, then routes to the guide, the login screen or the main screen using
 * flags and tokens read through SpUtils. The routing task is posted on a Handler and removed again
 * in onDestroy, so a splash closed early starts nothing. After routing, the activity finishes
 * itself so the splash is not left on the back stack.
 */
package com.veltemex.view.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.SplashBinding;
import com.veltemex.model.UserViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.network.request.login.PhoneLoginRequest;
import com.veltemex.network.result.login.LoginResult;
import com.utils.SpUtils;

public class SplashActivity extends BaseActivity {

    private SplashBinding binding;
    protected Context activityContext;
    private PhoneLoginRequest loginRequest = new PhoneLoginRequest();
    /**
     * Created on the thread that builds the activity, so the posted routing task runs on the main
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before the window and content view
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        activityContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The splash shows for two seconds, then routes. The guide stores isFirst=true when it is
        // left; until then it opens first. A missing token and an empty token both count as not
        // logged in.
        handler.postDelayed(() -> {
            if (!SpUtils.getBoolean("isFirst", false)) {
                startActivity(new Intent(activityContext, GuidanceActivity.class));
            } else if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
                IntentNavigator.startLoginActivity(activityContext);
            } else {
                IntentNavigator.startMainActivity(activityContext);
            }
            // Runs after any of the three branches, so the splash never stays behind the screen it
            // opened.
            finish();
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its two seconds routes nowhere.
        handler.removeCallbacksAndMessages(null);
        // Ends any login subscription still running so its result is not delivered to a destroyed
        // activity.
        loginRequest.dispose();
    }

    private void login() {
        loginRequest.setPhoneVerify("19900000000", "0000");
        loginRequest.subscribe(new LoginObserver(this));
        showLoading();
    }

    private final class LoginObserver extends ActivitySubscriber<LoginResult> {
        public LoginObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(LoginResult loginResult) {
            handleLogin(loginResult);
        }

        public void handleLogin(LoginResult loginResult) {
            super.onNext(loginResult);
            hideLoading();
            //保存token
            TokenBean tokenBean = loginResult.getData().getToken();
            UserViewModel.parseFromData(loginResult.getData().getUser());
            SpUtils.put("token_type", tokenBean.getTokenType(), "account");
            SpUtils.put("access_token", tokenBean.getValue(), "account");
            SpUtils.put("refresh_token", tokenBean.getRefreshToken().getValue(), "account");
            IntentNavigator.startMainActivity(activityContext);
            finish();
        }
    }
}
