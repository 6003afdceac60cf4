/*
 * Back-button listener for SearchActivity: each click goes to VdsAgent.onClick first, then to the
 * activity's onBackClick with the same view.
 */
package com.veltemex.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SearchActivityBackClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchActivityBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }
}
