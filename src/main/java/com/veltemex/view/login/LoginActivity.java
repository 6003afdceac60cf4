/*
 * Signs the user in with WeChat through the Umeng social SDK and then logs in to the app server
 * with the returned WeChat identity. A successful login stores the user and tokens, registers the
 * device and opens the main screen. If the server answers with code 1001, the user is sent to the
 * phone-binding screen with the same WeChat identity instead. Activity results are forwarded to
 * the SDK so that it can complete the authorization.
 */
package com.veltemex.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.LoginBinding;
import com.veltemex.model.UserViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.network.request.login.WechatLoginRequest;
import com.veltemex.network.request.user.DeviceRegisterRequest;
import com.veltemex.network.result.login.LoginResult;
import com.network.exception.ApiException;
import com.network.result.BaseResult;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.AppUtils;
import com.utils.DeviceIdUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    private LoginBinding binding;
    private WechatLoginRequest wechatLoginApi = new WechatLoginRequest();
    private DeviceRegisterRequest userApi = new DeviceRegisterRequest();
    /**
     * Kept from the WeChat authorization so the 1001 branch can pass them on to the binding
     * screen.
     */
    private String openId;
    private String accessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.btnLogin.setOnClickListener(new LoginClickListener(this));
    }

    final void onLoginClick(View v) {
        startWechatLogin();
    }

    private void startWechatLogin() {
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorize each time user info is requested, rather than using a cached
        // grant.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // Without the WeChat client no authorization is attempted and only a toast is shown.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            showLoading();
            UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastUtils.showToast(activity, "请先安装微信客户端！");
        }
    }

    /**
     * Receives the Umeng authorization result. Completion starts the server login, while error and
     * cancel show a toast and hide the loading indicator.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The SDK result map supplies the WeChat user id under "uid" and the token under
            // "accessToken".
            openId = data.get("uid");
            accessToken = data.get("accessToken");
            wechatLoginApi.setWechatInfo(openId, accessToken);
            wechatLoginApi.subscribe(new LoginObserver(LoginActivity.this));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            ToastUtils.showToast(LoginActivity.this.activity, "授权错误");
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(LoginActivity.this.activity, "授权取消");
            hideLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK needs the result of its authorization screen to call authListener back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending login or device request so that callbacks cannot act on a finished
        // activity.
        wechatLoginApi.dispose();
        userApi.dispose();
    }

    private final class LoginObserver extends ActivitySubscriber {

        public LoginObserver(Activity context) {
            super(context);
        }
        @Override
        public void onError(Throwable e) {
            // Code 1001 means the WeChat account is not yet bound to a phone, so the binding
            // screen opens in place of the generic error handling. Any other error goes to the
            // base subscriber.
            if (e instanceof ApiException
                    && ((ApiException) e).getCode().equals("1001")) {
                IntentNavigator.startBindPhoneWithWechat(LoginActivity.this.activity, openId, accessToken);
                LoginActivity.this.finish();
            } else {
                super.onError(e);
            }
        }
        @Override
        public void onNext(Object data) {
            onLoginResult((LoginResult) data);
        }
        /**
         * Same success steps as the binding screen: save the user and tokens in the account store,
         * then register the device before moving on.
         */
        public void onLoginResult(LoginResult result) {
            super.onNext(result);
            TokenBean token = result.getData().getToken();
            UserViewModel.parseFromData(result.getData().getUser());
            SpUtils.put("token_type", token.getTokenType(), "account");
            SpUtils.put("access_token", token.getValue(), "account");
            SpUtils.put("refresh_token", token.getRefreshToken().getValue(), "account");
            userApi.setDeviceInfo(result.getData().getUser().getLoginId(), DeviceIdUtils.getDeviceId(LoginActivity.this.activity), AppUtils.getChannel(LoginActivity.this.activity));
            userApi.subscribe(new AuthCompleteObserver(LoginActivity.this.activity));
        }
    }

    private final class AuthCompleteObserver extends ActivitySubscriber {

        public AuthCompleteObserver(Activity context) {
            super(context);
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
        @Override
        public void onNext(Object data) {
            onAuthComplete((BaseResult) data);
        }
        /**
         * Runs only after the device is registered: it hides the loading indicator, opens the main
         * screen and finishes the login screen.
         */
        public void onAuthComplete(BaseResult result) {
            super.onNext(result);
            LoginActivity.this.hideLoading();
            IntentNavigator.startMainActivity(LoginActivity.this.activity);
            LoginActivity.this.finish();
        }
    }
}
