/*
 * Checks the settings screen: the version line and its NEW badge, the about screen, logout through
 * a confirm dialog, and back. The badge follows the need_update flag in SpUtils, so the test sets
 * the flag and then opens a second instance. Logout is followed to the end: the dialog, the
 * cleared access token, the login intent's task flags, and a relaunch from the launcher that ends
 * on login.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltemex.Taps;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.user.AboutActivity;
import com.veltemex.view.user.SetUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen (the update check is in UpdateTest). */
public class SetUpTest extends AppTestCase {

    /**
     * The Robolectric application, used to build explicit intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity openSetUp() {
        return Screens.launch(new Intent(app, SetUpActivity.class));
    }

    @Test
    public void showsVersionWithBadgeOnlyWhenAnUpdateWasFound() {
        Activity plain = openSetUp();
        assertTrue(Screens.texts(plain).contains("1.0.0"));
        assertFalse(Screens.texts(plain).contains("NEW"));
        SpUtils.putBoolean("need_update", true);
        assertTrue(Screens.texts(openSetUp()).contains("NEW"));
    }

    @Test
    public void aboutShowsAppAndVersion() {
        Taps.tap(openSetUp(), "关于我们");
        Intent about = Screens.nextStarted();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity screen = Screens.launch(about);
        assertTrue(Screens.texts(screen).contains("Veltemex v1.0.0"));
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutAfterConfirmLeavesNoTokenAndOpensLogin() throws Exception {
        signIn("13800000001");
        Activity setUp = openSetUp();
        Taps.tap(setUp, "退出登录");
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确认退出吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        Taps.tap(confirm, "取消");
        // Cancelling closes the dialog without logging out, and tapping 退出登录 again reopens it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Taps.tap(setUp, "退出登录");
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks out other flags and requires both CLEAR_TASK and NEW_TASK, so that login starts a
        // fresh task with the old screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(setUp.isFinishing());
        assertEquals("", SpUtils.get("access_token", "", "account"));
        // With isFirst set to true and no access token, the launcher intent must lead to
        // LoginActivity.
        SpUtils.put("isFirst", true);
        Screens.launch(Screens.launcherIntent());
        assertEquals(LoginActivity.class.getName(), Taps.next());
    }

    @Test
    public void backCloses() {
        Activity setUp = openSetUp();
        setUp.findViewById(R.id.iv_left).performClick();
        assertTrue(setUp.isFinishing());
    }
}
