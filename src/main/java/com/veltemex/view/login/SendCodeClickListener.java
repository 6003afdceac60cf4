/*
 * Forwards clicks on the send-code button to BindPhoneActivity.onSendCodeClick, which validates
 * the phone number, after reporting them to the GrowingIO agent.
 */
package com.veltemex.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SendCodeClickListener implements View.OnClickListener {
    private final BindPhoneActivity activity;

    SendCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Clicks during the resend countdown are passed on, but the activity ignores them.
        this.activity.onSendCodeClick(view);
    }
}
