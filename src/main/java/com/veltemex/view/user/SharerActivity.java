/*
 * Shows a web page inside this app's own WebView. initViews sets the keyboard mode, binds the
 * layout and wires the title and back button, and initData attaches the WebViewClient and loads
 * the share URL with "/join" appended. Back goes through goBackOrFinish, and followed links are
 * loaded into the same view.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltemex.R;
import com.veltemex.base.BaseWebViewActivity;
import com.veltemex.common.ShareUtils;
import com.veltemex.databinding.SharerBinding;
import com.growingio.android.sdk.agent.VdsAgent;

public class SharerActivity extends BaseWebViewActivity {

    private SharerBinding binding;

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void initViews() {
        // The keyboard starts hidden, and the window resizes when it appears, so the page stays in
        // view above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sharer);
        binding.headView.setTitleTextWithColor("加入天使计划", 0, 0);
        binding.headView.setLeftImageBtnListener(new SharerClickListener(this));
    }

    final void onBackClick(View view) {
        goBackOrFinish();
    }

    @Override
    protected void initData() {
        // Attached before the first load so links on that page also go through this client.
        binding.webView.setWebViewClient(webViewClient);
        String url = ShareUtils.getShareUrl() + "/join";
        VdsAgent.loadUrl(binding.webView, url);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            VdsAgent.loadUrl(view, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };
}
