/*
 * Forwards each click on the view it is attached to to SharerActivity.onBackClick, after first
 * handing the click to VdsAgent.onClick.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SharerClickListener implements View.OnClickListener {
    /**
     * The activity that receives every forwarded click.
     */
    private final SharerActivity activity;

    SharerClickListener(SharerActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.onBackClick(view);
    }
}
