package com.veltemex.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.article.ArticleDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebScreensTest extends AppTestCase {

    @Test
    public void explore() throws Exception {
        Activity a = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", "3"));
        WebView w = a.findViewById(R.id.webView);
        System.out.println(Screens.describe(a));
        System.out.println("last " + shadowOf(w).getLastLoadedUrl() + " bridge " + shadowOf(w).getJavascriptInterface("test"));
        shadowOf(w).performSuccessfulPageLoadClientCallbacks();
        Screens.settle(300);
        System.out.println("title " + w.getTitle() + " tv " + ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText() + " shown " + a.findViewById(R.id.tv_title).isShown()+ " head " + a.findViewById(R.id.head_view).getVisibility());
        w.getWebViewClient().onPageFinished(w, w.getUrl());
        System.out.println("disp " + org.robolectric.util.ReflectionHelpers.getField(a, "timerDisposable"));
        Screens.settle(500);
        System.out.println("disp " + org.robolectric.util.ReflectionHelpers.getField(a, "timerDisposable"));
        System.out.println("tv " + ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText());
        System.out.println(Screens.describe(a));
        w.getWebViewClient().shouldOverrideUrlLoading(w, "alipays://platformapi/startApp");
        Screens.settle(300);
        System.out.println(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println(Screens.nextStarted());
    }
}
