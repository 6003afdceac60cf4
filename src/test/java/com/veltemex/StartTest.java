/*
 * Checks where the app goes from the launcher, depending on the stored "isFirst" flag and the
 * stored access token. Each test starts from a fresh backend set up by AppTestCase and stores its
 * flags before launching; Taps and Screens then report the next screen the app starts.
 */
package com.veltemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.utils.SpUtils;
import com.veltemex.start.Screens;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.main.MainActivity;
import com.veltemex.view.start.GuidanceActivity;

import org.junit.Test;

/**
 * The start: a first start shows the guide; after it the launcher routes to login without a
 * stored token and to main with one.
 */
public class StartTest extends AppTestCase {

    /**
     * Launches the launcher activity and returns what Taps.next() gives, which the tests compare
     * with the class name of the expected activity.
     */
    private String routeFromLauncher() {
        Screens.launch(Screens.launcherIntent());
        return Taps.next();
    }

    @Test
    public void routesToLoginWithoutToken() {
        // Setting "isFirst" to true marks the guide as already seen, as the guide itself does on
        // its last page, so the launcher skips the guide.
        SpUtils.put("isFirst", true);
        assertEquals(LoginActivity.class.getName(), routeFromLauncher());
    }

    @Test
    public void splashShowsBeforeItRoutes() {
        SpUtils.put("isFirst", true);
        Activity splash = Screens.launch(Screens.launcherIntent());
        // A binding on the first content child shows that the splash layout was set through data
        // binding.
        assertNotNull(DataBindingUtil.getBinding(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)));
        // Right after launch nothing has started yet and the splash is still running; the route
        // comes only later.
        assertNull(Screens.nextStarted());
        assertFalse(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), Taps.next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesToMainWithToken() {
        SpUtils.put("isFirst", true);
        // Only the stored access_token differs from the login test; its value here is not a token
        // the backend issued.
        SpUtils.put("access_token", "stored-token", "account");
        assertEquals(MainActivity.class.getName(), routeFromLauncher());
    }

    @Test
    public void firstStartShowsGuideWhoseLastPageEntersMain() {
        Activity guide = Taps.fromLauncher();
        assertEquals(GuidanceActivity.class, guide.getClass());
        ViewGroup dots = guide.findViewById(R.id.guidance_indicator);
        // The guide has four pages, one dot per page, and the first dot is selected at the start.
        assertEquals(4, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // The enter button is hidden on the first page.
        assertFalse(enter(guide, 0).isShown());

        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Settling runs the page-change work on the main thread so the dots update before they are
        // checked.
        Screens.settle(100);
        assertTrue(dots.getChildAt(3).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        enter(guide, 3).performClick();

        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Finishing the guide stores "isFirst" as true; with no token, a second launch then goes
        // to login and skips the guide.
        assertTrue(SpUtils.getBoolean("isFirst", false));
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), routeFromLauncher());
    }

    /**
     * Relies on the fragment manager listing the page fragments in page order, so the index equals
     * the page number.
     */
    private static View enter(Activity guide, int page) {
        return ((FragmentActivity) guide).getSupportFragmentManager().getFragments().get(page)
                .getView().findViewById(R.id.btn_enter);
    }
}
