package com.veltemex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.utils.SpUtils;
import com.veltemex.start.Screens;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher routes to login without a stored token and to main with one. */
public class StartTest extends AppTestCase {

    private String routeFromLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veltemex");
        Screens.launch(launcher);
        return Screens.nextStarted().getComponent().getClassName();
    }

    @Test
    public void routesToLoginWithoutToken() {
        assertEquals(LoginActivity.class.getName(), routeFromLauncher());
    }

    @Test
    public void routesToMainWithToken() {
        SpUtils.put("access_token", "stored-token", "account");
        assertEquals(MainActivity.class.getName(), routeFromLauncher());
    }
}
