/*
 * Withdrawal form. It shows the name and card passed in the intent, and enables the apply button
 * only while the amount field has text. On submit it checks the amount against 20 and maxAmount
 * before sending WithdrawRequest. On success it posts event 199, which MyRewardActivity reloads
 * on, then opens the success screen and finishes.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.WithdrawalsBinding;
import com.veltemex.model.EventViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.request.account.WithdrawRequest;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.result.BaseResult;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请提现
 */
public class WithdrawalsActivity extends BaseActivity {

    static String classPath = "com/veltemex/view/user/WithdrawalsActivity";

    private WithdrawalsBinding binding;
    private WithdrawRequest withdrawRequest = new WithdrawRequest();
    private String userName;
    private String bankCard;
    /**
     * Read from the "maxAmount" extra and 0 when that extra is absent; at 0, every amount of 20 or
     * more fails the upper check.
     */
    private float maxAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals);
        binding.headView.setTitleTextResource(R.string.apply_withdrawals, 0, 0);
        binding.headView.setLeftImageBtnListener(new WithdrawalsBackClickListener(this));

        userName = getIntent().getStringExtra("username");
        bankCard = getIntent().getStringExtra("bankCard");
        maxAmount = getIntent().getFloatExtra("maxAmount", 0);

        binding.usernameText.setText(userName);
        binding.bankCardText.setText(bankCard);
        binding.moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text enables the button, even text that is not a number; submitWithdraw then
                // turns such text into 0 and rejects it.
                if (TextUtils.isEmpty(s)) {
                    binding.applyWithdrawalsButton.setEnabled(false);
                    binding.applyWithdrawalsButton.setBackgroundResource(R.drawable.button_bind_bank_card_unchecked);
                } else {
                    binding.applyWithdrawalsButton.setEnabled(true);
                    binding.applyWithdrawalsButton.setBackgroundResource(R.drawable.button_bind_bank_card_checked);
                }
            }
        });

        binding.applyWithdrawalsButton.setOnClickListener(new WithdrawalsSubmitClickListener(this));
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onSubmitClick(View view) {
        submitWithdraw();
    }

    private void submitWithdraw() {
        String money = VdsAgent.trackEditTextSilent(binding.moneyEdit).toString();
        // An amount that is no number, such as a lone point, counts as 0.
        float amount;
        try {
            amount = Float.valueOf(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Both bounds are inclusive: with maxAmount 100, "15" gets the below-20 toast, "120" the
        // over-limit toast, and "20" or "100" are sent.
        if (amount < 20) {
            ToastUtils.showToast(context, "低于20不能提现");
        } else if (amount > maxAmount) {
            ToastUtils.showToast(context, "超出可提现金额");
        } else {
            // The typed string is sent as is, not the parsed float, so "50.00" goes exactly as
            // entered.
            withdrawRequest.setAmount(money);
            withdrawRequest.subscribe(new WithdrawCallback(this));
            // Shown until WithdrawCallback.onNext hides it.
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
        withdrawRequest.dispose();
    }

    private final class WithdrawCallback extends ActivitySubscriber<BaseResult> {

        public WithdrawCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BaseResult baseResult) {
            super.onNext(baseResult);
            hideLoading();

            // Posted before finish so MyRewardActivity, registered for code 199, reloads its
            // account and list from page 1.
            EventBus.getDefault().post(new EventViewModel(199));

            IntentNavigator.startWithdrawalsSuccessActivity(context);
            finish();
        }
    }
}
