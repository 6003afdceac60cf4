/*
 * Forwards clicks on the agreement checkbox to BindPhoneActivity.onAgreeClick after reporting them
 * to the GrowingIO agent.
 */
package com.veltemex.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AgreeClickListener implements View.OnClickListener {
    private final BindPhoneActivity activity;

    AgreeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Tracking runs first so the click is recorded even if the handler throws.
        VdsAgent.onClick(this, view);
        this.activity.onAgreeClick(view);
    }
}
