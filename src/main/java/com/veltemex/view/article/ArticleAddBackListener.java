/*
 * Header back-button listener for the article editor. It reports the tap to the VdsAgent analytics
 * hook, then calls onBackClicked, which finishes the editor without submitting anything.
 */
package com.veltemex.view.article;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 发布文章回退监听
 */
final class ArticleAddBackListener implements View.OnClickListener {
    private final ArticleAddActivity activity;

    /**
     * Instantiates a new Article add back listener.
     *
     * @param activity the activity
     */
    ArticleAddBackListener(ArticleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackClicked(v);
    }
}
