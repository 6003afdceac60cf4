/*
 * Forwards taps on the picture popup's background layout to PicturePopupWindow.onBackgroundClick,
 * which reports them as a cancel.
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PictureBackgroundClickListener implements View.OnClickListener {
    private final PicturePopupWindow   popupWindow;

    PictureBackgroundClickListener(PicturePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click first, even when the popup has no action listener.
        VdsAgent.onClick(this, v);
        popupWindow.onBackgroundClick(v);
    }
}
