/*
 * Click listener for ArticleSuccessActivity. It passes the tap to the VdsAgent analytics hook
 * first, then forwards the same view to the activity's onViewClicked, which decides what the click
 * does.
 */
package com.veltemex.view.article;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ArticleSuccessClickListener implements View.OnClickListener {
    private final ArticleSuccessActivity activity;

    /**
     * Instantiates a new Article success click listener.
     *
     * @param activity the activity
     */
    ArticleSuccessClickListener(ArticleSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onViewClicked(v);
    }
}
