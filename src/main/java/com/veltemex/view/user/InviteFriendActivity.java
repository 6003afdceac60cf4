/*
 * Shows the invite page in a WebView under a header whose back button goes back in page history or
 * closes the activity. initViews creates the binding, which getWebView and initData both read, so
 * it must run before them. initData loads the share base URL with "/sendInviteAngel" appended and
 * installs a client that keeps every followed link inside the same WebView, loaded through
 * VdsAgent.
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
import com.veltemex.databinding.InviteFriendBinding;
import com.growingio.android.sdk.agent.VdsAgent;

public class InviteFriendActivity extends BaseWebViewActivity {
    private InviteFriendBinding binding;

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void initViews() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
        binding.headView.setTitleTextWithColor("邀请好友成为天使", 0, 0);
        binding.headView.setLeftImageBtnListener(new InviteFriendClickListener(this));
    }

    final void onBackClick(View view) {
        goBackOrFinish();
    }

    @Override
    protected void initData() {
        binding.webView.setWebViewClient(webViewClient);
        String url = ShareUtils.getShareUrl() + "/sendInviteAngel";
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
            // Returning true tells the WebView that the link has been handled, since it was
            // already loaded here through VdsAgent.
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
