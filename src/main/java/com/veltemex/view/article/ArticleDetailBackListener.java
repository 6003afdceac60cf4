/*
 * Back-button listener for the article page. It reports the tap to the VdsAgent analytics hook,
 * then calls the activity's onBackClicked.
 */
package com.veltemex.view.article;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ArticleDetailBackListener implements View.OnClickListener {
    private final ArticleDetailActivity activity;

    ArticleDetailBackListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackClicked(v);
    }
}
