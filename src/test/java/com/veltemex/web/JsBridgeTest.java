/*
 * Drives the article screen's JavaScript bridge from the Java side, standing in for the page. Each
 * test launches ArticleDetailActivity for article 3 and looks up the object the screen registered
 * on its WebView under the name test. It calls one of that object's methods by reflection, then
 * checks what the app did. Replies to the page are read as the last JavaScript the WebView
 * evaluated. Other effects are read from started intents, toasts, dialogs, popups, the account
 * preferences, EventBus events and header visibility.
 */
package com.veltemex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.utils.DeviceIdUtils;
import com.utils.SpUtils;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.model.EventViewModel;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleDetailActivity;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.user.MyPolicyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

/** What the app does when the page calls window.test.* (here in the article page). */
public class JsBridgeTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;
    private WebView web;
    /**
     * Code of the last EventViewModel that onEvent received; only angelPlanTellsMineToReload reads
     * it.
     */
    private int event;

    @After
    public void resetWechat() {
        // The WeChat-installed flag is set through a static call, so a value forced to true or
        // false in one test would carry into later tests unless it is put back to null here.
        UMShareAPI.setWechatInstalled(null);
    }

    private void open() {
        screen = Screens.launch(new Intent(app, ArticleDetailActivity.class).putExtra("articleId", "3"));
        web = screen.findViewById(R.id.webView);
    }

    /** Calls the bridge object the screen registered, as the page's window.test.name(args). */
    private void js(String name, Object... args) throws Exception {
        // Gets the object the screen passed to addJavascriptInterface under the name test, the
        // same object the page reaches as window.test.
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        // Every public method with a matching name is invoked with the same arguments, so
        // overloads would all run. An argument count or type that does not fit makes invoke throw.
        // A name that matches nothing calls nothing, and only the later asserts would show it.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // Without this, invoke fails with IllegalAccessException when the bridge's class
                // is not public, even though the method itself is.
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        Screens.settle(300);
    }

    private String evaluated() {
        // Null while the WebView has evaluated nothing, which shareWithoutWechatOnlyToasts relies
        // on.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void shareSendsPageContentToWechatAndReportsBack() throws Exception {
        UMShareAPI.setWechatInstalled(true);
        open();
        // Arguments are title, description, image URL, page URL and two ints. With 0, 0 the app
        // sends a WEIXIN web link whose title, description and thumbnail come from the first three
        // arguments.
        js("share", "辅食指南", "从米粉开始", "https://share.example/img/a.png", "https://share.example/#/article/3", 0, 0);
        assertEquals("WEIXIN web https://share.example/#/article/3 title=辅食指南 description=从米粉开始 thumb=image "
                + "https://share.example/img/a.png", ShareAction.lastShared());
        // After sharing, the page is told code 2 through androidShareCode.
        assertEquals("javascript:androidShareCode(2)", evaluated());
        // Both ints change to 1 together, so the target becomes WEIXIN_CIRCLE and only the image
        // URL is sent. This test does not separate which int picks the target and which picks
        // image-only.
        js("share", "海报", "", "https://share.example/img/p.png", "https://share.example/#/join", 1, 1);
        assertEquals("WEIXIN_CIRCLE image https://share.example/img/p.png", ShareAction.lastShared());
    }

    @Test
    public void shareWithoutWechatOnlyToasts() throws Exception {
        UMShareAPI.setWechatInstalled(false);
        open();
        js("share", "辅食指南", "从米粉开始", "", "https://share.example/#/article/3", 0, 0);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Without WeChat, nothing is shared and the page gets no share code, only the toast.
        assertNull(evaluated());
    }

    @Test
    public void loginHandsTokenAndUserToPage() throws Exception {
        signIn("13800000001");
        // The third argument names the preferences file; login reads the token and user id from
        // the same account file.
        SpUtils.put("userId", "10001", "account");
        open();
        js("login");
        // The expected string is built from the stored token, so the test does not depend on the
        // token signIn produced. login passes two arguments: token, then user id.
        assertEquals("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "','10001')",
                evaluated());
    }

    @Test
    public void refreshTokenStoresNewTokensAndHandsThemToPage() throws Exception {
        signIn("13800000001");
        String old = SpUtils.getString("access_token", "", "account");
        open();
        js("refreshToken");
        // Refreshing goes to the test server, so this waits up to 5000 ms for the reply to reach
        // the page instead of a fixed settle.
        Screens.settleUntil(() -> evaluated() != null, 5000);
        String fresh = SpUtils.getString("access_token", "", "account");
        assertNotEquals(old, fresh);
        // Unlike login, refreshToken calls androidLoginData with the new token alone.
        assertEquals("javascript:androidLoginData('" + fresh + "')", evaluated());
        // The loading dialog shown during the request must be closed once the reply arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refreshTokenRefusedLogsInAgain() throws Exception {
        signIn("13800000001");
        // With its refresh token refused, the app clears both stored tokens and starts
        // LoginActivity; the wait below ends on the cleared refresh token.
        server.expireRefreshTokens();
        open();
        js("refreshToken");
        Screens.settleUntil(() -> SpUtils.getString("refresh_token", "", "account").isEmpty(), 5000);
        assertEquals("", SpUtils.getString("access_token", "", "account"));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** Opens the select-picture popup for the page and taps one of its choices. */
    private Intent choosePicture(int choice) throws Exception {
        signIn("13800000001");
        // Granted up front so no permission request interrupts the popup flow.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        open();
        // The argument is the name of the page callback that later receives the picture, as in
        // javascript:onPicture(...).
        js("selectPicture", "onPicture");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // choice is a view id inside the popup's content: btn_photo, btn_camera or btnCancel.
        popup.getContentView().findViewById(choice).performClick();
        // Null when the tapped choice started no activity, as with cancel.
        return Screens.nextStarted();
    }

    @Test
    public void selectPictureAgainAfterCancelShowsTheChoicesAgain() throws Exception {
        // Cancel starts nothing and closes the popup. The next selectPicture shows the same
        // PopupWindow instance again rather than a new one.
        assertNull(choosePicture(R.id.btnCancel));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertFalse(popup.isShowing());
        js("selectPicture", "onPicture");
        assertTrue(popup.isShowing());
    }

    /** The page's callback gets the picture as Base64, and its answer hides the loading dialog. */
    private void assertPictureReachesPage() {
        Screens.settle(200);
        assertTrue(evaluated(), evaluated().startsWith("javascript:onPicture('/9j/")); // JPEG as Base64
        // The loading dialog stays up until the page answers the evaluate callback.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(null); // the page has it
        Screens.settle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selectPictureFromAlbumGoesToPageCallback() throws Exception {
        Intent pick = choosePicture(R.id.btn_photo);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(app.getCacheDir(), "photo.png");
        // The album file is a 40 by 30 PNG, yet the page gets JPEG Base64, so the app re-encodes
        // the picture before handing it over.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // Delivers the album pick to the screen as if the picker returned this file's URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertPictureReachesPage();
    }

    @Test
    public void selectPictureFromCameraGoesToPageCallback() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the capture action, so the camera intent has something to
        // resolve to in Robolectric.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent capture = choosePicture(R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app picks where the camera must write. The test writes a JPEG there itself and
        // returns null data, as a camera that saves to EXTRA_OUTPUT does.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertPictureReachesPage();
    }

    @Test
    public void deviceUuidGoesToPage() throws Exception {
        open();
        js("getDeviceUuid");
        // The id comes from DeviceIdUtils, so the test only checks it is forwarded unchanged.
        assertEquals("javascript:androidDeviceData('" + DeviceIdUtils.getDeviceId(app) + "')", evaluated());
    }

    @Test
    public void callPhoneAsksThenDials() throws Exception {
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        open();
        js("callPhone", "4008001234");
        // confirmDialog taps the positive button. Dialing starts only after that confirmation, and
        // ACTION_CALL relies on the CALL_PHONE grant above.
        assertEquals("拨打客服电话: 4008001234", WebScreensTest.confirmDialog());
        Intent call = Screens.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void finishActivityClosesScreen() throws Exception {
        open();
        js("finishActivity");
        assertTrue(screen.isFinishing());
    }

    @Subscribe
    public void onEvent(EventViewModel e) {
        event = e.getCode();
    }

    @Test
    public void angelPlanTellsMineToReload() throws Exception {
        open();
        // Registered only around the call. EventBus delivers on the posting thread by default, so
        // an event posted during js arrives before unregister.
        EventBus.getDefault().register(this);
        js("angelPlan");
        EventBus.getDefault().unregister(this);
        // angelPlan posts an EventViewModel with code 2.
        assertEquals(2, event);
    }

    @Test
    public void headHidesAndShowsHeader() throws Exception {
        open();
        js("head", false);
        assertEquals(View.GONE, screen.findViewById(R.id.head_view).getVisibility());
        js("head", true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.head_view).getVisibility());
    }

    @Test
    public void myPolicyOpensMyPolicies() throws Exception {
        open();
        js("myPolicy");
        assertEquals(MyPolicyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
