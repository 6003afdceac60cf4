/*
 * Covers the main screen reached from the launcher: the product tab and its detail hand-off, and
 * the mine tab for ALICE and for BOB. It also covers the mine tab reloading after its view is
 * rebuilt, the mine rows, the update dialog with the back key, and an expired session. Tests
 * switch users with signIn in mid-test, then tap home and mine again, since the mine tab shows the
 * new user only after it loads again on reselection.
 */
package com.veltemex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.utils.SpUtils;
import com.veltemex.Taps;
import com.veltemex.start.Screens;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.main.MainActivity;
import com.veltemex.view.product.ProductDetailActivity;
import com.veltemex.view.user.InviteFriendActivity;
import com.veltemex.view.user.MyBabyActivity;
import com.veltemex.view.user.MyPolicyActivity;
import com.veltemex.view.user.MyReleaseActivity;
import com.veltemex.view.user.MyRewardActivity;
import com.veltemex.view.user.SetUpActivity;
import com.veltemex.view.user.SharerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its Product and Mine tabs, and the hand-off to login. */
public class MainTest extends MainScreenCase {

    @Test
    public void productTabListsProductsAndOpensOne() throws Exception {
        Activity main = openMain(BOB);
        // The product list is absent until the tab is selected.
        assertFalse(shows(main, 1, "小蜜蜂少儿重疾险"));
        select(main, "产品", 1, "小蜜蜂少儿重疾险");
        assertTrue(shows(main, 1, "覆盖100种重疾，保至30岁"));
        assertTrue(shows(main, 1, "99元起"));
        assertTrue(shows(main, 1, "安心百万医疗险"));

        // Taps the first shown buy button; its product code travels as an extra.
        Taps.tap(tab(main, 1), "立即投保");
        Intent product = Screens.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1001", product.getStringExtra("productCode"));
    }

    @Test
    public void mineTabShowsTheProfileAndReloadsEachTimeItIsSelected() throws Exception {
        Activity main = openMain(ALICE);
        select(main, "我", 2, "Alice Wang");
        // The phone number shows with its middle four digits masked.
        assertTrue(shows(main, 2, "138****0001"));
        assertTrue(shows(main, 2, "3份"));
        assertTrue(shows(main, 2, "转发次数"));
        assertFalse(shows(main, 2, "加入天使计划"));
        // Loading ALICE's profile also stores the sharer flag in the account preferences.
        assertTrue(SpUtils.getBoolean("sharer", false, "account"));

        // signIn alone does not refresh the shown tab; leaving it and selecting it again brings up
        // BOB's profile and stored id.
        signIn(BOB);
        Taps.tap(main, "首页");
        select(main, "我", 2, "Bob Li");
        assertTrue(shows(main, 2, "加入天使计划"));
        assertFalse(shows(main, 2, "转发次数"));
        assertEquals("10002", SpUtils.get("userId", "", "account"));
    }

    @Test
    public void mineTabStillReloadsAfterItsViewIsRebuilt() throws Exception {
        Activity main = openMain(ALICE);
        select(main, "我", 2, "Alice Wang");
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment mine = fragments.getFragments().get(2);
        // Detach then attach rebuilds the fragment's view; the check reads mine.getView() afresh,
        // so it sees the rebuilt view rather than the old one.
        fragments.beginTransaction().detach(mine).commitNow();
        fragments.beginTransaction().attach(mine).commitNow();
        signIn(BOB);
        Taps.tap(main, "首页");
        Taps.tap(main, "我");
        assertTrue(Screens.settleUntil(() -> Taps.find(mine.getView(), "Bob Li") != null, 5000));
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        Activity main = openMain(ALICE);
        select(main, "我", 2, "Alice Wang");
        String[][] rows = {{"我的宝宝", MyBabyActivity.class.getName()},
            {"我的保单", MyPolicyActivity.class.getName()}, {"我的发布", MyReleaseActivity.class.getName()},
            {"我的奖励", MyRewardActivity.class.getName()},
            {"邀请好友成为天使", InviteFriendActivity.class.getName()}, {"设置", SetUpActivity.class.getName()}};
        for (String[] row : rows) {
            Taps.tap(tab(main, 2), row[0]);
            // The row label is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], started());
        }
        signIn(BOB);
        Taps.tap(main, "首页");
        // Only a non-sharer shows the join row, so BOB is signed in to reach it.
        select(main, "我", 2, "加入天使计划");
        Taps.tap(tab(main, 2), "加入天使计划");
        assertEquals(SharerActivity.class.getName(), started());
    }

    @Test
    public void launchChecksForAnUpdateAndBackOnlyHidesTheApp() throws Exception {
        Activity main = openMain(BOB);
        // The update dialog opens during launch. Dismissing it stores updateCanceled in the
        // default preferences.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        View content = update.getWindow().getDecorView();
        assertNotNull(Taps.find(content, "发现新版本 1.1.0"));
        Taps.tap(content, "暂时不更新");
        assertFalse(update.isShowing());
        assertTrue(SpUtils.getBoolean("updateCanceled", false));

        main.onBackPressed();
        // Back leaves the main activity running instead of finishing it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void anExpiredSessionHandsOverToLogin() {
        SpUtils.put("isFirst", true);
        // With both tokens expired, the app clears the access token and starts main again with
        // scene login.
        SpUtils.put("access_token", "expired", "account");
        SpUtils.put("refresh_token", "expired", "account");
        Screens.launch(Screens.launcherIntent());
        // The controller is kept so that the relogin intent can be delivered to this same activity
        // as a new intent.
        ActivityController<? extends Activity> main = Screens.open(Taps.awaitNext());
        Intent relogin = Taps.awaitNext();
        assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals("login", relogin.getStringExtra("scene"));
        assertEquals("", SpUtils.get("access_token", "", "account"));

        main.newIntent(relogin);
        // Login does not start at once; it arrives within Taps.next's five-second wait.
        assertNull(Screens.nextStarted());
        assertEquals(LoginActivity.class.getName(), Taps.next());
    }
}
