/*
 * Launches every activity the manifest declares, signed in, and collects failures instead of
 * stopping at the first one, so a single run reports each broken screen. For each launch it
 * settles 700 ms, then checks the lifecycle stage, the data binding of the content view's first
 * child, and that no toast appeared. The one assertion at the end prints the activity count and
 * each failure with its reason or stack trace.
 */
package com.veltemex.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.veltemex.AppTestCase;
import com.veltemex.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every activity the manifest declares is created, signed in, with the extras it reads: it reaches
 * RESUMED (or, like the splash, finishes on its own) with its bound layout as content view, and
 * shows no error toast.
 */
public class AllScreensTest extends AppTestCase {

    /** The extras each screen reads, as IntentNavigator (and ImagePagerActivity's keys) give them. */
    private Intent intentFor(Context app, String name) {
        // Builds an explicit intent from the manifest's class name; screens not matched below get
        // it without extras.
        Intent intent = new Intent().setClassName(app, name);
        // Switches on the simple class name, so a match does not depend on the package.
        String screen = name.substring(name.lastIndexOf('.') + 1);
        switch (screen) {
            case "BindPhoneActivity":
                return intent.putExtra("openid", "wx-openid-carol").putExtra("wechatAccessToken", "wx-token");
            case "WebViewActivity":
                return intent.putExtra("webUrl", "https://share.example/#/agreement").putExtra("webTitle", "协议");
            case "OperationalActivity":
                return intent.putExtra("bannerUrl", "https://share.example/#/banner").putExtra("bannerTitle", "活动");
            case "ArticleDetailActivity":
                return intent.putExtra("articleId", "12");
            case "ProductDetailActivity":
                return intent.putExtra("productCode", "P1001");
            case "PolicyDetailActivity":
                return intent.putExtra("policyId", "1");
            case "BindBankCardActivity":
                return intent.putExtra("maxAmount", 88.5f);
            case "WithdrawalsActivity":
                return intent.putExtra("username", "王丽").putExtra("bankCard", "6222020200112233445")
                        .putExtra("maxAmount", 88.5f);
            case "ImagePagerActivity":
                // Image URLs point at the backend's port on localhost so the pager can load them,
                // and index 1 opens it on the second image.
                String img = "http://127.0.0.1:" + server.port() + "/img/";
                ArrayList<String> urls = new ArrayList<>(Arrays.asList(img + "a12.png", img + "a11.png"));
                return intent.putExtra("image_index", 1).putStringArrayListExtra("image_urls", urls)
                        .putStringArrayListExtra("thumbnail_urls", urls);
            default:
                return intent;
        }
    }

    @Test
    public void everyManifestActivityIsCreatedWithItsBoundLayout() throws Exception {
        signIn("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Toasts are reset before each launch so a toast from one screen is not blamed on the
            // next.
            ShadowToast.reset();
            try {
                Activity activity = Screens.launch(intentFor(app, info.name));
                Screens.settle(700);
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The checks are exclusive, so only the first problem found for a screen is
                // recorded.
                if (stage != Stage.RESUMED && !activity.isFinishing()) {
                    failures.add(info.name + ": " + stage);
                } else if (content.getChildCount() == 0 || DataBindingUtil.getBinding(content.getChildAt(0)) == null) {
                    failures.add(info.name + ": no bound content view");
                } else if (ShadowToast.getTextOfLatestToast() != null) {
                    // the subscribers turn a failure in a screen's result handling into a toast
                    failures.add(info.name + ": toast " + ShadowToast.getTextOfLatestToast());
                }
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                failures.add(info.name + ": " + trace);
            }
        }
        assertTrue(activities.length + " activities, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
