/*
 * Forwards clicks on the agreement text to BindPhoneActivity.onAgreementClick, after first
 * reporting the click to the GrowingIO agent.
 */
package com.veltemex.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AgreementClickListener implements View.OnClickListener {
    private final BindPhoneActivity activity;

    AgreementClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Opens the agreement screen through the activity.
        VdsAgent.onClick(this, view);
        this.activity.onAgreementClick(view);
    }
}
