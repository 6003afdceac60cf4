/*
 * Forwards the WEIXIN_CIRCLE button's clicks to SharePopupWindow.onWeixinCircleClick, which shares
 * with SHARE_MEDIA.WEIXIN_CIRCLE.
 */
package com.veltemex.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareWeixinCircleClickListener implements View.OnClickListener {
    private final SharePopupWindow   popupWindow;

    ShareWeixinCircleClickListener(SharePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent sees the click before the popup handles it.
        VdsAgent.onClick(this, v);
        popupWindow.onWeixinCircleClick(v);
    }
}
