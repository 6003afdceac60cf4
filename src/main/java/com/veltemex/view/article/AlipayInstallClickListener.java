/*
 * Dialog button listener for the missing-Alipay prompt. It reports the tap to the VdsAgent
 * analytics hook, then passes the dialog and button id to ArticleWebViewClient.onInstallClicked,
 * which opens the Alipay download page.
 */
package com.veltemex.view.article;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 支付宝安装点击监听器
 */
final class AlipayInstallClickListener implements DialogInterface.OnClickListener {
    private final ArticleDetailActivity.ArticleWebViewClient webViewClient;

    /**
     * Instantiates a new Alipay install click listener.
     *
     * @param webViewClient the web view client
     */
    AlipayInstallClickListener(ArticleDetailActivity.ArticleWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int id) {
        VdsAgent.onClick(this, dialog, id);
        webViewClient.onInstallClicked(dialog, id);
    }
}
