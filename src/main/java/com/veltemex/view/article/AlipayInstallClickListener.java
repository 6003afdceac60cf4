package com.veltemex.view.article;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 支付宝安装点击监听器
 */
final class AlipayInstallClickListener implements DialogInterface.OnClickListener {
    private final ArticleDetailActivity.webViewClient activity;

    /**
     * Instantiates a new Alipay install click listener.
     *
     * @param activity the web view client
     */
    AlipayInstallClickListener(ArticleDetailActivity.webViewClient activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int id) {
        // Reports the dialog click to VdsAgent, then lets the web view client open the Alipay
        // download page.
        VdsAgent.onClick(this, dialog, id);
        activity.onInstallClicked(dialog, id);
    }
}
