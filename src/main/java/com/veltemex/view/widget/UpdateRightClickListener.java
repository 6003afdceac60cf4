/*
 * Forwards the right button's clicks to UpdateDialog.onRightClick, which ends in the confirm
 * listener's right().
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UpdateRightClickListener implements View.OnClickListener {
    private final UpdateDialog   dialog;

    UpdateRightClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent gets the click first.
        VdsAgent.onClick(this, v);
        dialog.onRightClick(v);
    }
}
