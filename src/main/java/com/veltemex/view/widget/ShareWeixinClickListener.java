/*
 * Forwards the WEIXIN button's clicks to SharePopupWindow.onWeixinClick, which asks the listener
 * to share with SHARE_MEDIA.WEIXIN.
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareWeixinClickListener implements View.OnClickListener {
    private final SharePopupWindow   popupWindow;

    ShareWeixinClickListener(SharePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives each click ahead of the popup.
        VdsAgent.onClick(this, v);
        popupWindow.onWeixinClick(v);
    }
}
