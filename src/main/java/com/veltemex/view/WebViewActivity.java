/*
 * Shows a web page in a screen with a header bar, taking the URL, header title and optional extra
 * content from the launching intent. initViews fills binding and these fields, and initData then
 * reads them to start the load, so initData must run after initViews.
 */
package com.veltemex.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.veltemex.R;
import com.veltemex.base.BaseWebViewActivity;
import com.veltemex.databinding.WebViewBinding;
import com.growingio.android.sdk.agent.VdsAgent;

public class WebViewActivity extends BaseWebViewActivity {

    private WebViewBinding binding;
    private String webUrl;
    private String webTitle;

    private String webContent; // appended Base64-encoded to the URL

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void initViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //小键盘会将屏幕的某个区域顶上去
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        webUrl = getIntent().getStringExtra("webUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        this.webContent = getIntent().getStringExtra("webStr");
        binding.headView.setLeftImageBtnListener(new WebViewBackListener(this));
        binding.headView.setTitleTextWithColor(webTitle, 0, 0);
    }

    /**
     * Called by WebViewBackListener; defers to the inherited goBackOrFinish.
     */
    final void onBackClick(View v) {
        goBackOrFinish();
    }

    @Override
    protected void initData() {
        // Without webStr the URL loads as given. Otherwise the content bytes are appended to
        // webUrl with no separator; for example, "hi?" becomes webUrl + "aGk_", where plain Base64
        // would be "aGk/".
        if (null == this.webContent) {
            VdsAgent.loadUrl(binding.webView, webUrl);
        } else {
            // URL_SAFE uses - and _ in place of + and /, and keeps the = padding; NO_WRAP adds no
            // line breaks.
            VdsAgent.loadUrl(binding.webView,
                    webUrl + Base64.encodeToString(webContent.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
