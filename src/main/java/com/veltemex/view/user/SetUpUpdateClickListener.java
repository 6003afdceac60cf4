/*
 * Forwards each click to the SetUpActivity passed to the constructor: the click is first handed to
 * VdsAgent.onClick, then the clicked view goes to the activity's onUpdateClick.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SetUpUpdateClickListener implements View.OnClickListener {
    private final SetUpActivity activity;

    SetUpUpdateClickListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.onUpdateClick(view);
    }
}
