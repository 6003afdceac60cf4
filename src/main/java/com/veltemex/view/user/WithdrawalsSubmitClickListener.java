/*
 * Forwards each click to the WithdrawalsActivity passed to the constructor: the click is first
 * handed to VdsAgent.onClick, then the clicked view goes to the activity's onSubmitClick.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WithdrawalsSubmitClickListener implements View.OnClickListener {
    private final WithdrawalsActivity activity;

    WithdrawalsSubmitClickListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.onSubmitClick(view);
    }
}
