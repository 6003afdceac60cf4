package com.veltemex.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.umeng.socialize.UMShareAPI;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

public class JsBridgeTest extends AppTestCase {

    private Activity screen;
    private WebView web;

    @After
    public void resetWechat() {
        UMShareAPI.setWechatInstalled(null);
    }

    private void open() {
        screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", "3"));
        web = screen.findViewById(R.id.webView);
    }

    /** Calls the bridge method the page calls as window.test.name(args). */
    private void js(String name, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        Screens.settle(500);
    }

    @Test
    public void explore() throws Exception {
        signIn("13800000001");
        open();
        UMShareAPI.setWechatInstalled(true);
        js("share", "T", "C", "http://img/x.png", "http://u/1", 0, 0);
        System.out.println("share: " + shadowOf(web).getLastEvaluatedJavascript());
        js("login");
        System.out.println("login: " + shadowOf(web).getLastEvaluatedJavascript());
        js("refreshToken");
        Screens.settle(1500);
        System.out.println("refresh: " + shadowOf(web).getLastEvaluatedJavascript());
        js("getDeviceUuid");
        System.out.println("uuid: " + shadowOf(web).getLastEvaluatedJavascript());
        js("callPhone", "4008001234");
        System.out.println("dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        js("myPolicy");
        System.out.println("next: " + Screens.nextStarted());
        js("head", false);
        System.out.println("head: " + screen.findViewById(R.id.head_view).getVisibility());
        js("selectPicture", "cb");
        System.out.println("popup: " + shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        js("finishActivity");
        System.out.println("finishing: " + screen.isFinishing());
    }
}
