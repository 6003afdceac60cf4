package com.veltemex.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Sends the click to VdsAgent.onClick first, then forwards it to the fragment's
 * onAddClick.
 */
final class HomeFragmentAddClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    HomeFragmentAddClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onAddClick(view);
    }
}
