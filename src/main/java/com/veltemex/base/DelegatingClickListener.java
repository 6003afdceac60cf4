/*
 * A single dialog click listener that first reports each button click to VdsAgent and then passes
 * the dialog and the button index to BaseWebViewActivity.JsBridge.dismissDialog.
 */
package com.veltemex.base;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 委托点击监听器
 * <br><br>
 * 统一处理Dialog点击事件，委托给JsBridge处理。
 */
final class DelegatingClickListener implements DialogInterface.OnClickListener {

    /**
     * One instance serves every dialog, because the listener holds no state of its own.
     */
    static final DialogInterface.OnClickListener INSTANCE = new DelegatingClickListener();

    private DelegatingClickListener() {}

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        BaseWebViewActivity.JsBridge.dismissDialog(dialog, which);
    }
}
