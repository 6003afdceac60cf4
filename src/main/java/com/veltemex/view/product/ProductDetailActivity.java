/*
 * Shows a product page in a WebView. initViews sets the layout and the back button, and initData
 * attaches a ProductWebViewClient and loads the product detail URL built from the share base URL
 * and the productCode extra. The client hands Alipay links to an outside app, showing an install
 * dialog when that fails, and loads every other link in the same WebView. After each page
 * finishes, a 100 ms main-thread timer copies the page title into the header, and the header is
 * hidden on the pay page. onDestroy disposes the pending title timer.
 */
package com.veltemex.view.product;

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
import com.veltemex.databinding.ActivityProductDetailBinding;
import com.growingio.android.sdk.agent.VdsAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 商品详情页面
 */
public class ProductDetailActivity extends BaseWebViewActivity {
    private ActivityProductDetailBinding binding;

    /**
     * Holds the latest title timer, and each finished page replaces it.
     */
    private Disposable timerDisposable;
    WebViewClient webViewClient = new ProductWebViewClient();

    /**
     * 支付宝链接交给支付宝客户端处理，其余页面在当前WebView中加载
     */
    class ProductWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL starting with "alipay" goes out as an ACTION_VIEW Intent; if starting it
            // throws, for example because no app can handle it, the install dialog is shown
            // instead.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new AlipayInstallDialogListener(this))
                            .setNegativeButton("取消", null)
                            .show();
                }
            } else {
                VdsAgent.loadUrl(view, url);
            }

            // Returning true tells the WebView not to load the URL itself, since both branches
            // have already handled it.
            return true;
        }

        final void openAlipayDownloadPage(DialogInterface dialog, int which) {
            // The dialog and button index go unused; the download page opens through ACTION_VIEW
            // in whichever app handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com"));
            startActivity(intent);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Waits 100 ms on the main thread, then sets the header text to the WebView's current
            // title.
            timerDisposable = Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> binding.headView.setTitleTextWithColor(view.getTitle(), 0, 0));

            // On any page whose URL contains this pay address, the header is hidden.
            if (url.contains("http://pay.example/common/pay/index.html")) {
                binding.headView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected WebView getWebView() {
        // binding is set in initViews, so this returns the WebView only after that has run.
        return binding.webView;
    }

    @Override
    protected void initViews() {
        // 软键盘默认隐藏，弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // binding is assigned here, and getWebView, initData and onHeadChanged read it, so
        // initViews must run before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        // 点击返回事件
        binding.headView.setLeftImageBtnListener(new ProductBackClickListener(this));
    }

    /**
     * 点击返回事件
     */
    final void onBackClick(View view) {
        goBackOrFinish();
    }

    @Override
    protected void initData() {
        String productCode = getIntent().getStringExtra("productCode");

        // The custom client is attached before the first load, so the first page and every later
        // link pass through it.
        binding.webView.setWebViewClient(webViewClient);
        StringBuilder sb = new StringBuilder();
        sb.append(ShareUtils.getShareUrl());
        sb.append("/").append("productDetail");
        // With a base URL B and the code P1, the result is B/productDetail?productCode=P1.
        sb.append("?productCode=").append(productCode);
        VdsAgent.loadUrl(binding.webView, sb.toString());
    }

    @Override
    protected Activity getActivity() {
        return ProductDetailActivity.this;
    }

    @Override
    public void onHeadChanged(boolean visible) {
        if (binding.headView == null) {
            return;
        }

        if (visible) {
            binding.headView.setVisibility(View.VISIBLE);
        } else {
            binding.headView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the title timer if it has not fired yet.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
