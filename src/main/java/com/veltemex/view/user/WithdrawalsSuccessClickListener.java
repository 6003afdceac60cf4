/*
 * Forwards each click on the view it is attached to to WithdrawalsSuccessActivity.onBackClick,
 * after first handing the same click to VdsAgent.onClick.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WithdrawalsSuccessClickListener implements View.OnClickListener {
    /**
     * The activity whose onBackClick receives each forwarded click.
     */
    private final WithdrawalsSuccessActivity activity;

    WithdrawalsSuccessClickListener(WithdrawalsSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.onBackClick(view);
    }
}
