/*
 * Header submit-button listener for the article editor. It reports the tap to the VdsAgent
 * analytics hook, then calls onSubmitClicked, which checks the title and body and starts
 * publishing.
 */
package com.veltemex.view.article;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 发布文章提交监听
 */
final class ArticleAddSubmitListener implements View.OnClickListener {
    private final ArticleAddActivity activity;

    /**
     * Instantiates a new Article add submit listener.
     *
     * @param activity the activity
     */
    ArticleAddSubmitListener(ArticleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onSubmitClicked(v);
    }
}
