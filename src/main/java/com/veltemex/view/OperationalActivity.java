/*
 * Shows a web page whose address and first heading come from the launching intent, in a screen
 * with a header bar and a progress bar. initViews fills binding and wires the header, then
 * initData attaches both callback objects and starts the load. initViews has to run before
 * initData or getWebView, because both read binding. Each link followed in the page loads back
 * into the same view, and the header takes the page's own title once a page finishes. Location
 * requests from pages are answered through a confirmation dialog.
 */
package com.veltemex.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltemex.R;
import com.veltemex.base.BaseWebViewActivity;
import com.veltemex.databinding.ActivityOperationalBinding;
import com.growingio.android.sdk.agent.VdsAgent;

public class OperationalActivity extends BaseWebViewActivity {

    static String classPath = "com/veltemex/view/OperationalActivity";
    /**
     * Set in initViews; every other member reaches its views through it, so it is null until
     * initViews has run.
     */
    private ActivityOperationalBinding binding;
    private String bannerTitle;

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void initViews() {
        // Applied before setContentView; STATE_HIDDEN keeps the soft keyboard closed when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //小键盘会将屏幕的某个区域顶上去
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operational);
        // Shows only until the first page finishes, when onPageFinished replaces it with the page
        // title.
        bannerTitle = getIntent().getStringExtra("bannerTitle");
        // Back taps in the header go through OperationalBackListener to onBackClick.
        binding.headView.setLeftImageBtnListener(new OperationalBackListener(this));
        binding.headView.setTitleTextWithColor(bannerTitle, 0, 0);

    }

    /**
     * Called by OperationalBackListener; defers to the inherited goBackOrFinish.
     */
    final void onBackClick(View v) {
        this.goBackOrFinish();
    }

    @Override
    protected void initData() {
        String bannerUrl = getIntent().getStringExtra("bannerUrl");
        // Both clients are attached before loadUrl so that the first page's start, progress and
        // finish callbacks reach them.
        binding.webView.setWebViewClient(webViewClient);
        VdsAgent.setWebChromeClient(binding.webView, webChromeClient);
        VdsAgent.loadUrl(binding.webView, bannerUrl);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The URL is loaded here and true is returned, which keeps each followed link inside
            // this WebView.
            VdsAgent.loadUrl(webView, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Shows the bar again after onProgressChanged hid it at 100, so each new page gets its
            // own progress display.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            binding.headView.setTitleTextWithColor(webView.getTitle(), 0, 0);
        }
    };


    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden rather than updated. For example, 40 sets the bar to 40,
            // while 100 leaves it at its last value and makes it GONE.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The origin is used as the dialog title. OK grants access, and Cancel or dismissing
            // the dialog denies it, always with retain false so the answer is not kept for later
            // requests.
            new AlertDialog.Builder(OperationalActivity.this)
                    .setTitle(origin)
                    .setMessage("请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(binding.webView);
            resultMsg.sendToTarget();
            return true;
        }
    };
}
