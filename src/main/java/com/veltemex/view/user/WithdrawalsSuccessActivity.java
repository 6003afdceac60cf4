package com.veltemex.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.WithdrawalsSuccessBinding;

/**
 * 提现申请已提交. WithdrawalsActivity opens this screen and finishes itself, so closing it returns
 * to the rewards screen, which has already reloaded (EventBus code 199).
 */
public class WithdrawalsSuccessActivity extends BaseActivity {

    private WithdrawalsSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals_success);

        binding.headView.setTitleTextResource(R.string.apply_withdrawals, 0, 0);
        // The header's back arrow and the "完成" button both close the screen.
        WithdrawalsSuccessClickListener backListener = new WithdrawalsSuccessClickListener(this);
        binding.headView.setLeftImageBtnListener(backListener);
        binding.btnBack.setOnClickListener(backListener);
    }

    final void onBackClick(View view) {
        finish();
    }
}
