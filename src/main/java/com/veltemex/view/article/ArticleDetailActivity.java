/*
 * Shows one article page in a WebView, under a header with a back button and a share button.
 * initData installs ArticleWebViewClient and loads the article URL built from the intent's
 * articleId. The client keeps ordinary links inside the WebView and hands alipay links to an
 * external app, offering the Alipay download page if none opens. It also copies each finished
 * page's title into the header. The header is hidden on the payment page and whenever
 * onHeadChanged(false) is called.
 */
package com.veltemex.view.article;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltemex.R;
import com.veltemex.base.BaseWebViewActivity;
import com.veltemex.common.ShareUtils;
import com.veltemex.databinding.ActivityArticleDetailBinding;
import com.veltemex.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.concurrent.TimeUnit;

public class ArticleDetailActivity extends BaseWebViewActivity {

    private ActivityArticleDetailBinding binding;
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Installed on the WebView in initData before the first load, so every navigation passes
     * through it.
     */
    WebViewClient webViewClient = new ArticleWebViewClient();

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void initViews() {
        // Keeps the soft keyboard hidden when the screen opens and resizes the window when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        binding.headView.setLeftImageBtnListener(new ArticleDetailBackListener(this));
        binding.headView.setRightImageButton(R.drawable.icon_share, v -> showShareSheet());
    }

    /**
     * The header's share: the sheet offers WeChat and Moments for this article's page, with the
     * page title as the share title.
     */
    private void showShareSheet() {
        SharePopupWindow sheet = new SharePopupWindow(this);
        sheet.setListener(new SharePopupWindow.ShareActionListener() {
            @Override
            public void onShare(SHARE_MEDIA platform) {
                sheet.dismiss();
                ShareUtils.shareWeb(ArticleDetailActivity.this, binding.webView.getUrl(), binding.webView.getTitle(), "", "", platform);
            }

            @Override
            public void onCancel() {
                sheet.dismiss();
            }

            @Override
            public void onOther() {
            }
        });
        sheet.show();
        setWindowAlpha(0.4f);
    }

    final void onBackClicked(View v) {
        goBackOrFinish();
    }

    @Override
    protected void initData() {
        // With articleId "42" the URL is the share base plus /article/42; a missing extra gives
        // null, which Java string concatenation writes as the text null.
        String articleId = getIntent().getStringExtra("articleId");
        binding.webView.setWebViewClient(webViewClient);
        String myArticleUrl = ShareUtils.getShareUrl() + "/article/" + articleId;
        VdsAgent.loadUrl(binding.webView, myArticleUrl);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onHeadChanged(boolean isTitle) {
        // The header is shown only when isTitle is true, and only if the binding holds a header
        // view.
        if (binding.headView != null) {
            if (isTitle) {
                binding.headView.setVisibility(View.VISIBLE);
            } else {
                binding.headView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending title timer so it does not update the header after the screen is
        // destroyed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    class ArticleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Alipay scheme links are sent to whatever app handles them; if startActivity throws
            // because nothing can open the link, a dialog offers to install the client.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    VdsAgent.startActivity(ArticleDetailActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ex) {
                    new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new AlipayInstallClickListener(this))
                            .setNegativeButton("取消", null)
                            .show();
                }
            } else {
                // Every other URL is loaded in this same WebView; returning true in both branches
                // means the WebView never handles a navigation on its own.
                VdsAgent.loadUrl(view, url);
            }
            return true;
        }

        final void onInstallClicked(DialogInterface dialog, int id) {
            // Opens the Alipay download page in whatever app handles https links.
            Uri alipayUrl = Uri.parse("https://d.alipay.com");
            VdsAgent.startActivity(ArticleDetailActivity.this, new Intent(Intent.ACTION_VIEW, alipayUrl));
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Read the page title after a short delay
            timerDisposable = Observable.timer(100, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> binding.headView.setTitleTextWithColor(view.getTitle(), 0, 0));
            // On the payment page the header is hidden.
            if (url.contains("http://pay.shop.example/common/pay/index.html")) {
                binding.headView.setVisibility(View.GONE);
            }
        }


    }
}
