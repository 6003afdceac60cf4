/*
 * Forwards login button clicks to LoginActivity.onLoginClick, which starts WeChat sign-in, after
 * first reporting each click to the GrowingIO agent.
 */
package com.veltemex.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The activity starts the WeChat authorization flow from here.
        this.activity.onLoginClick(view);
    }
}
