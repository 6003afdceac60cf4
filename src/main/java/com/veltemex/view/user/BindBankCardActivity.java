/*
 * Collects a name, an ID card number and a bank card number, checks the ID card locally, sends a
 * bind request, and on success opens the withdrawal screen. The submit button starts disabled, and
 * watchers on all three fields enable it only while every field is non-empty. submit copies the
 * field text into realName, idCardNumber and bankCardNumber; BindCardObserver reads those copies
 * when the result arrives and passes them on with maxAmount. The pending request is disposed in
 * onDestroy.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityBindBankCardBinding;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.request.bank.BankBindRequest;
import com.veltemex.view.widget.BankCardFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.result.BaseResult;
import com.utils.IdCardUtils;
import com.utils.ToastUtils;

public class BindBankCardActivity extends BaseActivity {

    static String classPath = "com/veltemex/view/user/BindBankCardActivity";
    private ActivityBindBankCardBinding binding;
    private BankBindRequest bindPresenter = new BankBindRequest();
    private float maxAmount;
    private String realName;
    private String idCardNumber;
    private String bankCardNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_bank_card);
        // Defaults to 0 when the launching intent carries no such extra; it is only passed on to
        // the withdrawal screen.
        maxAmount = this.getIntent().getFloatExtra("maxAmount", 0);
        binding.headView.setTitleTextResource(R.string.bind_bank_card, 0, 0);
        binding.headView.setLeftImageBtnListener(new BindBankCardBackClickListener(this));
        binding.btnBindBankCard.setOnClickListener(new BindBankCardSubmitClickListener(this));
        // Stays disabled until a watcher sees all three fields filled.
        binding.btnBindBankCard.setEnabled(false);
        // Each field gets its own watcher, but every watcher checks all three fields, so the
        // result does not depend on which field changed.
        binding.etUsername.addTextChangedListener(new FormTextWatcher());
        binding.etIdCard.addTextChangedListener(new FormTextWatcher());
        binding.etBankCard.addTextChangedListener(new FormTextWatcher());
        BankCardFormatter.attach(binding.etBankCard, 26);
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onSubmitClick(View view) {
        submit();
    }

    private class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty does not trim, so a field holding only spaces counts as filled.
            // Example: name and ID filled but card empty gives a disabled button with the
            // unchecked background.
            if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etUsername)) && !TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etIdCard)) && !TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etBankCard))) {
                binding.btnBindBankCard.setEnabled(true);
                binding.btnBindBankCard.setBackgroundResource(R.drawable.button_bind_bank_card_checked);
            } else {
                binding.btnBindBankCard.setEnabled(false);
                binding.btnBindBankCard.setBackgroundResource(R.drawable.button_bind_bank_card_unchecked);
            }
        }
    }

    private void submit() {
        realName = VdsAgent.trackEditTextSilent(binding.etUsername).toString();
        idCardNumber = VdsAgent.trackEditTextSilent(binding.etIdCard).toString();
        // All spaces are removed, so "6222 0201 2345" is sent as "622202012345"; the name and ID
        // number are sent exactly as typed.
        bankCardNumber = VdsAgent.trackEditTextSilent(binding.etBankCard).toString().trim().replace(" ", "");

        // Only the ID card number is validated here; on failure a toast is shown and nothing is
        // sent.
        if (!IdCardUtils.isValid(idCardNumber)) {
            ToastUtils.show(context, R.string.id_card_error);
        } else {
            bindPresenter.setBankInfo(realName, idCardNumber, bankCardNumber);
            bindPresenter.subscribe(new BindCardObserver(this));
            // The loading indicator is hidden in handleBindResult; the error path hands the error
            // to ActivitySubscriber.onError.
            showLoading();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        bindPresenter.dispose();
    }

    private final class BindCardObserver extends ActivitySubscriber<BaseResult> {
        public BindCardObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BaseResult bankBindResult) {
            handleBindResult(bankBindResult);
        }

        public void handleBindResult(BaseResult baseResult) {
            super.onNext(baseResult);
            hideLoading();
            // Uses the values captured in submit, not the current field text.
            IntentNavigator.startWithdrawalsActivity(context, realName, bankCardNumber, maxAmount);
            finish();
        }
    }
}
