/*
 * Checks the web screens other than the JS bridge: which URL each screen loads for its extras, how
 * the header takes the page title, and how header back moves through page history before closing.
 * It also covers payment pages hiding the header, the install offer when no Alipay app handles an
 * alipays: link, geolocation prompts and new windows, and the header share sheet. Shared helpers
 * drive the WebViewClient and WebChromeClient by hand through the WebView shadow. confirmDialog is
 * also used by JsBridgeTest.
 */
package com.veltemex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.veltemex.AppTestCase;
import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.OperationalActivity;
import com.veltemex.view.WebViewActivity;
import com.veltemex.view.article.ArticleDetailActivity;
import com.veltemex.view.product.ProductDetailActivity;
import com.veltemex.view.user.InviteFriendActivity;
import com.veltemex.view.user.SharerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article page, the product page, the other web screens, and the share sheet with its web share. */
public class WebScreensTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;
    private WebView web;

    @After
    public void resetWechat() {
        // Puts the static WeChat-installed flag back to null so a value forced in one test does
        // not reach later tests.
        UMShareAPI.setWechatInstalled(null);
    }

    private void open(Intent intent) {
        screen = Screens.launch(intent);
        web = screen.findViewById(R.id.webView);
    }

    private String url() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The web view reports this page finished; the header takes its title. */
    private void finished(String url) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        Screens.settle(300);
    }

    /** Back in the header: back in the page while it can, else the screen closes. */
    private void assertBack() {
        // With history available, back must call goBack exactly once and leave the screen open.
        // Only with no history does the same button finish the screen.
        shadowOf(web).setCanGoBack(true);
        screen.findViewById(R.id.iv_left).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    /** An Alipay link with no Alipay app: the dialog offers the download page in the browser. */
    private void assertAlipayInstallOffered() {
        // With checkActivities on, Robolectric throws when an intent resolves to no activity. So
        // the alipays: link finds no app, while the download URL resolves to the browser
        // registered below.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(download, browser);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1");
        assertEquals("未检测到支付宝客户端，请安装后重试。", confirmDialog());
        // Only the data URI is compared, since the app may build its own intent for the download
        // page.
        assertEquals(download.getData(), Screens.nextStarted().getData());
    }

    /** Taps the positive button of the dialog shown last; tells its message. */
    static String confirmDialog() {
        // Reads the message before the click, because tapping the button dismisses the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        Screens.settle(100);
        return message;
    }

    @Test
    public void articlePageTakesItsTitleHidesHeaderOnPaymentAndGoesBack() {
        open(new Intent(app, ArticleDetailActivity.class).putExtra("articleId", "3"));
        assertEquals("https://share.example/#/article/3", url());
        // The article page refuses mixed http content on https pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        finished(url());
        assertEquals(web.getTitle(), title());
        // A link to another article loads in the same WebView instead of opening a new screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://share.example/#/article/4");
        assertEquals("https://share.example/#/article/4", url());
        // Both payment URLs in this file share the path /common/pay/index.html but differ in host
        // and query, and both hide the header.
        finished("http://pay.shop.example/common/pay/index.html?order=1");
        assertEquals(View.GONE, screen.findViewById(R.id.head_view).getVisibility());
        assertBack();
    }

    @Test
    public void articlePageOffersAlipayInstall() {
        open(new Intent(app, ArticleDetailActivity.class).putExtra("articleId", "3"));
        assertAlipayInstallOffered();
    }

    @Test
    public void productPageLoadsByCodeOffersAlipayInstallAndGoesBack() {
        open(new Intent(app, ProductDetailActivity.class).putExtra("productCode", "A1"));
        // The product URL is built from the productCode extra.
        assertEquals("https://share.example/#/productDetail?productCode=A1", url());
        finished(url());
        assertEquals(web.getTitle(), title());
        finished("http://pay.example/common/pay/index.html");
        assertEquals(View.GONE, screen.findViewById(R.id.head_view).getVisibility());
        assertAlipayInstallOffered();
        assertBack();
    }

    @Test
    public void bannerPageAsksForLocationAndOpensWindowsInPlace() {
        open(new Intent(app, OperationalActivity.class).putExtra("bannerUrl", "https://share.example/#/spring")
                .putExtra("bannerTitle", "春季活动"));
        assertEquals("春季活动", title());
        assertEquals("https://share.example/#/spring", url());
        shadowOf(web).getWebViewClient().onPageStarted(web, url(), null);
        // At 100 the progress bar is hidden; the check waits until after onPageFinished.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        finished(url());
        assertEquals(web.getTitle(), title());
        assertEquals(View.GONE, screen.findViewById(R.id.webView_progress).getVisibility());
        // A one-element array lets the lambda record its argument, since locals captured by a
        // lambda must be effectively final.
        boolean[] allowed = new boolean[1];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://share.example",
                (origin, allow, retain) -> allowed[0] = allow);
        // Confirming the prompt grants the origin through the callback's allow argument.
        assertEquals("请求获取您的位置信息", confirmDialog());
        assertTrue(allowed[0]);
        WebView.WebViewTransport transport = web.new WebViewTransport();
        Message open = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, open);
        // The screen hands its own WebView to the transport, so a page asking for a new window
        // keeps loading in place.
        assertEquals(web, transport.getWebView());
        assertBack();
    }

    @Test
    public void agreementOpensInGenericWebPage() {
        // Any activity can start the agreement. The throwaway one only supplies the intent, which
        // is then launched for real.
        IntentNavigator.startAgreement(Robolectric.setupActivity(Activity.class));
        open(Screens.nextStarted());
        assertEquals("用户协议", title());
        assertEquals("https://share.example/#/agreement", url());
        assertBack();
        open(new Intent(app, WebViewActivity.class).putExtra("webUrl", "https://share.example/#/form?data=")
                .putExtra("webTitle", "表单").putExtra("webStr", "abc"));
        // webStr abc is Base64-encoded to YWJj and appended to webUrl after data=. trim allows for
        // trailing whitespace after the encoded part.
        assertEquals("https://share.example/#/form?data=YWJj", url().trim());
    }

    @Test
    public void inviteFriendsPage() {
        open(new Intent(app, InviteFriendActivity.class));
        assertEquals("邀请好友成为天使", title());
        assertEquals("https://share.example/#/sendInviteAngel", url());
        assertBack();
    }

    @Test
    public void joinAngelPlanPage() {
        open(new Intent(app, SharerActivity.class));
        assertEquals("加入天使计划", title());
        assertEquals("https://share.example/#/join", url());
        assertBack();
    }

    @Test
    public void headerShareSheetSharesArticlePageToWechat() {
        UMShareAPI.setWechatInstalled(true);
        open(new Intent(app, ArticleDetailActivity.class).putExtra("articleId", "3"));
        screen.findViewById(R.id.iv_right).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // The screen is dimmed to 0.4 alpha while the sheet shows and set back to 1 once it
        // closes.
        assertEquals(0.4f, screen.getWindow().getAttributes().alpha, 0.001f);
        sheet.getContentView().findViewById(R.id.iv_share_weixin).performClick();
        Screens.settle(200);
        assertFalse(sheet.isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001f);
        // Unlike the JS share, this uses the loaded URL as both link and title, an empty
        // description and the app logo resource as thumbnail.
        assertEquals("WEIXIN web https://share.example/#/article/3 title=https://share.example/#/article/3 description= thumb=image res "
                + R.mipmap.logo, ShareAction.lastShared());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
