/*
 * Positive-button listener for the Alipay install dialog built by ProductWebViewClient: each press
 * goes to VdsAgent.onClick with the dialog and button index, then to openAlipayDownloadPage.
 */
package com.veltemex.view.product;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AlipayInstallDialogListener implements DialogInterface.OnClickListener {
    private final ProductDetailActivity.ProductWebViewClient webViewClient;

    AlipayInstallDialogListener(ProductDetailActivity.ProductWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        webViewClient.openAlipayDownloadPage(dialog, which);
    }
}
