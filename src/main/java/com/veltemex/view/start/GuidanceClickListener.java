/*
 * Reports a click on the guide's enter button to the GrowingIO agent, then hands it to
 * GuidanceFragment.enterMainActivity.
 */
package com.veltemex.view.start;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GuidanceClickListener implements View.OnClickListener {
    private final GuidanceFragment fragment;

    GuidanceClickListener(GuidanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.enterMainActivity(v);
    }
}
