/*
 * Binds a phone number to a WeChat login for users the server could not match by WeChat identity.
 * The user types a phone number, requests a verification code, ticks the agreement and submits.
 * Sending a code starts a 60-second on-screen countdown, and the bind button is enabled only when
 * both fields are filled and the agreement is ticked. A successful bind stores the returned
 * tokens, registers the device and then opens the main screen. All pending requests and the
 * countdown are disposed in onDestroy.
 */
package com.veltemex.view.login;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityBindPhoneBinding;
import com.veltemex.model.UserViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.network.request.login.WechatPhoneBindRequest;
import com.veltemex.network.request.login.WechatPhoneLoginRequest;
import com.veltemex.network.request.user.DeviceRegisterRequest;
import com.veltemex.network.result.login.LoginResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.result.BaseResult;
import com.utils.AppUtils;
import com.utils.DeviceIdUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BindPhoneActivity extends BaseActivity {
    static String CLASS_NAME = "com/veltemex/view/login/BindPhoneActivity";
    /**
     * Both values come from the intent extras and are sent with every request, so they must be set
     * before any button can act.
     */
    private String openId;
    private String wechatAccessToken;
    private WechatPhoneBindRequest codeApi = new WechatPhoneBindRequest();
    private WechatPhoneLoginRequest bindApi = new WechatPhoneLoginRequest();
    private DeviceRegisterRequest deviceRegisterApi = new DeviceRegisterRequest();
    private ActivityBindPhoneBinding binding;
    /**
     * True while the resend countdown runs; requestVerifyCode does nothing while it is set.
     */
    private boolean codeCounting;
    /**
     * Seconds left on the resend button; it starts at 60 and is reset to 60 when the countdown
     * ends.
     */
    private int countdown = 60;
    private Disposable countdownDisposable;

    private String phone;
    private String verifyCode;
    /**
     * Toggled by the checkbox, and one of the three conditions for enabling the bind button.
     */
    private boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        binding.btnCaptcha.setOnClickListener(new SendCodeClickListener(this));
        binding.btnBind.setOnClickListener(new SubmitClickListener(this));
        binding.ivCheck.setOnClickListener(new AgreeClickListener(this));
        openId = getIntent().getStringExtra("openid");
        wechatAccessToken = getIntent().getStringExtra("wechatAccessToken");
        binding.tvAgreement.setOnClickListener(new AgreementClickListener(this));
        // Both fields share the watcher so that any edit re-checks whether the bind button may be
        // enabled.
        binding.etLoginPhone.addTextChangedListener(new PhoneTextWatcher());
        binding.etCaptcha.addTextChangedListener(new PhoneTextWatcher());
    }

    final void onSendCodeClick(View v) {
        requestVerifyCode();
    }
    final void onSubmitClick(View v) {
        submitBindPhone();
    }
    final void onAgreeClick(View v) {
        // Each tap flips the flag and swaps the icon to match, then re-evaluates the button.
        agreed = !agreed;
        binding.ivCheck.setImageResource(agreed ? R.drawable.icon_checked : R.drawable.icon_unchecked);
        refreshSubmitState();
    }
    final void onAgreementClick(View v) {
        IntentNavigator.startAgreement(activity);
    }

    private void requestVerifyCode() {
        // Ignored while the countdown runs, so the user cannot ask for a new code before the timer
        // ends.
        if (!codeCounting) {
            phone = binding.etLoginPhone.getText().toString();
            // a masked number stands for the saved one
            if (phone.contains("*")) {
                phone = SpUtils.get("phoneNumber");
            }
            // Checks run in order and stop at the first failure: an empty number, then an invalid
            // one.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(activity, R.string.phone_cannot_empty);
            } else if (!ValidateUtils.isPhone(phone)) {
                ToastUtils.showToast(activity, R.string.phone_error);
            } else {
                codeApi.setOpenidPhone(openId, phone);
                codeApi.subscribe(new CodeObserver(this));
                // The loading indicator stays up until CodeObserver gets a reply.
                showLoading();
            }
        }
    }

    /**
     * Validates in order: empty phone, invalid phone, empty code. Only when all three pass is the
     * bind request sent.
     */
    private void submitBindPhone() {
        phone = binding.etLoginPhone.getText().toString();
        // The code field is read through the GrowingIO agent's silent tracker, and its text is
        // what gets submitted.
        verifyCode = VdsAgent.trackEditTextSilent(binding.etCaptcha).toString();
        if (phone.contains("*")) {
            phone = SpUtils.get("phoneNumber");
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, R.string.phone_cannot_empty);
        } else if (!ValidateUtils.isPhone(phone)) {
            ToastUtils.showToast(activity, R.string.phone_error);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(activity, R.string.verify_code_cannot_empty);
        } else {
            bindApi.setWechatPhoneInfo(openId, phone, verifyCode, wechatAccessToken);
            bindApi.subscribe(new LoginObserver(this));
            showLoading();
        }
    }

    private void refreshSubmitState() {
        // Enabled only when both fields hold text and the agreement is ticked; any other case
        // shows the disabled style.
        if (!TextUtils.isEmpty(binding.etLoginPhone.getText()) && !TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etCaptcha)) && agreed) {
            binding.btnBind.setEnabled(true);
            binding.btnBind.setBackgroundResource(R.drawable.button_checked);
        } else {
            binding.btnBind.setEnabled(false);
            binding.btnBind.setBackgroundResource(R.drawable.button_unchecked);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps late network replies and countdown ticks from reaching views of a
        // destroyed activity.
        bindApi.dispose();
        codeApi.dispose();
        deviceRegisterApi.dispose();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitState();
        }
    }

    /**
     * Handles the send-code reply: it hides the loading indicator, moves focus to the code field
     * and starts the resend countdown.
     */
    private final class CodeObserver extends ActivitySubscriber {

        public CodeObserver(Activity context) {
            super(context);
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
        @Override
        public void onNext(Object data) {
            onCodeSent((BaseResult) data);
        }
        public void onCodeSent(BaseResult result) {
            super.onNext(result);
            BindPhoneActivity.this.hideLoading();
            binding.etCaptcha.requestFocus();
            // Ticks immediately and then every second on the main thread, for 60 ticks. Ticks 1 to
            // 59 lower countdown from 60 to 1 and show 59s down to 1s. Tick 60 finds countdown at
            // 1, resets it to 60, clears codeCounting and shows the resend text.
            countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .take(60)
                    .subscribe(aLong -> {
                        if (countdown > 1) {
                            codeCounting = true;
                            binding.btnCaptcha.setText(--countdown + "s");
                            binding.btnCaptcha.setTextColor(ContextCompat.getColor(BindPhoneActivity.this.activity, R.color.textColor1));
                        } else {
                            countdown = 60;
                            codeCounting = false;
                            binding.btnCaptcha.setText(R.string.register_resend_verify_code);
                            binding.btnCaptcha.setTextColor(ContextCompat.getColor(BindPhoneActivity.this.activity, R.color.colorRed1));
                        }
                    });
        }
    }

    /**
     * Handles the bind reply, which logs the user in. It saves the user and the three token values
     * in the account store, then registers the device.
     */
    private final class LoginObserver extends ActivitySubscriber {

        public LoginObserver(Activity context) {
            super(context);
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
        @Override
        public void onNext(Object data) {
            onLoginResult((LoginResult) data);
        }
        public void onLoginResult(LoginResult result) {
            super.onNext(result);
            TokenBean token = result.getData().getToken();
            // The user model is filled before the tokens are saved, and both must be in place
            // before the main screen opens.
            UserViewModel.parseFromData(result.getData().getUser());
            SpUtils.put("token_type", token.getTokenType(), "account");
            SpUtils.put("access_token", token.getValue(), "account");
            SpUtils.put("refresh_token", token.getRefreshToken().getValue(), "account");
            // Sends the user's login id, the device id and the install channel; BindObserver
            // continues the flow.
            deviceRegisterApi.setDeviceInfo(result.getData().getUser().getLoginId(), DeviceIdUtils.getDeviceId(BindPhoneActivity.this.activity), AppUtils.getChannel(BindPhoneActivity.this.activity));
            deviceRegisterApi.subscribe(new BindObserver(BindPhoneActivity.this.activity));
        }
    }

    /**
     * Final step of the chain: once the device is registered it hides the loading indicator, opens
     * the main screen and closes this one.
     */
    private final class BindObserver extends ActivitySubscriber {

        public BindObserver(Activity context) {
            super(context);
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
        @Override
        public void onNext(Object data) {
            onBindSuccess((BaseResult) data);
        }
        public void onBindSuccess(BaseResult result) {
            super.onNext(result);
            BindPhoneActivity.this.hideLoading();
            IntentNavigator.startMainActivity(BindPhoneActivity.this.activity);
            BindPhoneActivity.this.finish();
        }
    }
}
