/*
 * Drives real screens against the test backend to check the network behaviour they share. Each
 * test signs in, changes the backend or the stored account state, and launches a screen. It then
 * settles the main looper until the effect shows: a retried call's data, an intent asking for
 * login, or a toast. Tokens are read back from the "account" preference file before and after a
 * call, so a test can prove that a refresh replaced them or that a refusal cleared them.
 */
package com.veltemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.utils.SpUtils;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.login.BindPhoneActivity;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.main.MainActivity;
import com.veltemex.view.user.MyPolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The network layer every screen shares: an expired token is refreshed and the call retried,
 * a refused refresh leads to login, a business error reaches the screen's toast.
 */
public class NetworkTest extends AppTestCase {

    /**
     * Reads a key from the "account" preference file with "" as the default, the value compared
     * against once the account is cleared.
     */
    private static String stored(String key) {
        return SpUtils.get(key, "", "account");
    }

    /**
     * Builds an explicit intent for the given screen class on the Robolectric application and
     * starts it through Screens.launch.
     */
    private static Activity launch(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        signIn("13800000001");
        // Both tokens are captured before the expiry so the later assertions can show that each
        // one was replaced, not merely that some token exists.
        String oldAccess = stored("access_token"), oldRefresh = stored("refresh_token");
        server.expireAccessTokens();

        Activity policies = launch(MyPolicyActivity.class);
        // The policy name appearing within 5000 ms shows that the list call was retried after the
        // refresh and its result reached the screen.
        assertTrue(Screens.settleUntil(() -> Screens.texts(policies).contains("小蜜蜂少儿重疾险"), 5000));
        assertNotEquals(oldAccess, stored("access_token"));
        assertNotEquals(oldRefresh, stored("refresh_token"));
    }

    @Test
    public void refusedRefreshClearsTheAccountAndOpensLogin() throws Exception {
        signIn("13800000001");
        // A refresh token the backend does not know is what makes the refresh fail once the access
        // token has expired.
        SpUtils.put("refresh_token", "unknown", "account");
        server.expireAccessTokens();

        // The home tab's banner call gets 401 and the refresh answers 1008.
        Activity main = launch(MainActivity.class);
        Intent relogin = null;
        // Polls for up to 5000 ms, settling 100 ms per pass and draining every started intent each
        // time; the loop ends as soon as a MainActivity intent has been kept.
        for (long end = System.currentTimeMillis() + 5000; relogin == null && System.currentTimeMillis() < end; ) {
            Screens.settle(100);
            for (Intent next; (next = Screens.nextStarted()) != null; ) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    relogin = next;
                }
            }
        }
        assertNotNull("MainActivity was not asked for again", relogin);
        // The refusal reopens MainActivity with scene "login" and leaves the stored access token
        // as "".
        assertEquals("login", relogin.getStringExtra("scene"));
        assertEquals("", stored("access_token"));

        // MainActivity is singleTask, so the system hands the intent to the running one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, relogin);
        // Once the new intent is delivered, the running MainActivity must start LoginActivity
        // within the 300 ms settle.
        Screens.settle(300);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void businessErrorIsToastedWithTheServersText() {
        Activity bind = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "wx-openid-carol").putExtra("wechatAccessToken", "wx-token"));
        ((EditText) bind.findViewById(R.id.et_login_phone)).setText("13800000009");
        bind.findViewById(R.id.btn_captcha).performClick();
        assertTrue(Screens.settleUntil(() -> server.lastCode("13800000009") != null, 5000));

        // Chooses a code that cannot match the issued one: 111111 when the backend sent 000000,
        // otherwise 000000.
        String wrong = server.lastCode("13800000009").equals("000000") ? "111111" : "000000";
        ((EditText) bind.findViewById(R.id.et_captcha)).setText(wrong);
        // Clicking iv_check is what leaves btn_bind enabled, as the next assertion requires before
        // the tap.
        bind.findViewById(R.id.iv_check).performClick();
        assertTrue(bind.findViewById(R.id.btn_bind).isEnabled());
        bind.findViewById(R.id.btn_bind).performClick();
        // The toast must show the backend's own error text, proving that a business error reaches
        // the screen unchanged.
        assertTrue(Screens.settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
