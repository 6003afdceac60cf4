/*
 * Forwards taps on the web view screen's header back button to WebViewActivity.onBackClick, after
 * first reporting each tap to the VdsAgent analytics agent.
 */
package com.veltemex.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WebViewBackListener implements View.OnClickListener {
    private final WebViewActivity activity;

    WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackClick(v);
    }
}
