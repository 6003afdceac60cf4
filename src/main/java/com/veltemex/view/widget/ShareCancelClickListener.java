/*
 * Forwards the share sheet's cancel clicks to SharePopupWindow.onCancelClick, which reaches the
 * listener's onCancel when one is set.
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareCancelClickListener implements View.OnClickListener {
    private final SharePopupWindow   popupWindow;

    ShareCancelClickListener(SharePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click before the popup does.
        VdsAgent.onClick(this, v);
        popupWindow.onCancelClick(v);
    }
}
