/*
 * Listener for the product-detail button on PolicyDetailActivity: reports the click to
 * VdsAgent.onClick, then calls onPurchaseClick, which opens the product once the policy has
 * loaded.
 */
package com.veltemex.view.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PolicyPurchaseClickListener implements View.OnClickListener {
    private final PolicyDetailActivity activity;

    PolicyPurchaseClickListener(PolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onPurchaseClick(view);
    }
}
