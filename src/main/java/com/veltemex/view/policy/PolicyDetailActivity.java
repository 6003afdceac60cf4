/*
 * Shows the details of one policy. onCreate sets up the header and buttons, reads the policy id
 * from the Intent, and subscribes a PolicyDetailSubscriber to a detail request. When the result
 * arrives, it becomes a PolicyViewModel that is bound to the layout and also kept for the product
 * button. The request is disposed in onDestroy.
 */
package com.veltemex.view.policy;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityPolicyDetailBinding;
import com.veltemex.model.PolicyViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.request.policy.PolicyDetailRequest;
import com.veltemex.network.result.policy.PolicyResult;

/**
 * 保单详情
 */
public class PolicyDetailActivity extends BaseActivity {
    private ActivityPolicyDetailBinding binding;
    /**
     * One request per activity, created with the object and disposed in onDestroy.
     */
    private PolicyDetailRequest policyRequest = new PolicyDetailRequest();

    private String policyId;
    /**
     * Null until the detail result arrives; onPurchaseClick reads the product code from it.
     */
    private PolicyViewModel policy;

    /**
     * 当前保单详情页
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy_detail);

        // 点击返回事件
        binding.headView.setTitleTextResource(R.string.policy_detail, 0, 0);
        binding.headView.setLeftImageBtnListener(new PolicyBackClickListener(this));
        // 点击进入产品页事件
        binding.btnProductDetail.setOnClickListener(new PolicyPurchaseClickListener(this));

        // The id comes from the "policyId" Intent extra and is set on the request before
        // subscribing, so the request carries it.
        policyId = getIntent().getStringExtra("policyId");
        policyRequest.setPolicyId(policyId);
        policyRequest.subscribe(new PolicyDetailSubscriber(this));

    }

    /**
     * 点击返回事件
     */
    final void onBackClick(View view) {
        finish();
    }

    /**
     * 进入产品详情页
     */
    final void onPurchaseClick(View view) {
        // policy is assigned only when the detail result arrives, and the product code is read
        // from it; until then the button does nothing.
        if (policy != null) {
            IntentNavigator.startProductDetailActivity(context, policy.getProductCode());
        }
    }

    /**
     * 获取保单详情
     */
    private final class PolicyDetailSubscriber extends ActivitySubscriber {
        public PolicyDetailSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            // Each emitted item is cast to PolicyResult before it is handled.
            onPolicyLoaded((PolicyResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onPolicyLoaded(PolicyResult policyResult) {
            // The base subscriber gets the result before the view model is built from it.
            super.onNext(policyResult);
            policy = PolicyViewModel.parseFromData(policyResult.getData());

            // Binding the model fills the layout with the policy's fields.
            binding.setPolicyViewModel(policy);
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
        // The request is disposed when the activity is destroyed, which ties its life to this
        // screen.
        policyRequest.dispose();
    }
}
