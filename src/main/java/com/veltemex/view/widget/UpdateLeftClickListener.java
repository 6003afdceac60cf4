/*
 * Forwards the left button's clicks to UpdateDialog.onLeftClick, which ends in the confirm
 * listener's left().
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UpdateLeftClickListener implements View.OnClickListener {
    private final UpdateDialog   dialog;

    UpdateLeftClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click before the dialog.
        VdsAgent.onClick(this, v);
        dialog.onLeftClick(v);
    }
}
