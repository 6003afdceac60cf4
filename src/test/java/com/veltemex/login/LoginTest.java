/*
 * Tests WeChat login started from the launcher and the phone-binding screen, with the share SDK's
 * WeChat state set per test and cleared after each. wechatLogin fakes an installed client and an
 * account, then taps the login button. assertLoggedInAs checks four things: the main screen
 * starts, the given screen finishes, the account preferences hold the user id and an access token,
 * and the backend recorded this device under that user with type ANDROID and channel official.
 */
package com.veltemex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.utils.DeviceIdUtils;
import com.utils.SpUtils;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.Taps;
import com.veltemex.start.Screens;
import com.veltemex.view.WebViewActivity;
import com.veltemex.view.login.BindPhoneActivity;
import com.veltemex.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WeChat login, binding a phone to a WeChat account and the device registration. */
public class LoginTest extends AppTestCase {

    /**
     * An openid the backend knows without a phone, so its login goes to binding and ends as user
     * 10003.
     */
    private static final String CAROL = "wx-openid-carol";

    /**
     * The WeChat state is static, so it is cleared here to keep it from reaching the next test.
     */
    @After
    public void resetWechat() {
        UMShareAPI.setWechatInstalled(null);
        UMShareAPI.setWechatAccount(null, null);
    }

    private Activity wechatLogin(String openid) {
        UMShareAPI.setWechatInstalled(true);
        UMShareAPI.setWechatAccount(openid, "wx-token");
        SpUtils.put("isFirst", true);
        Activity login = Taps.fromLauncher();
        Taps.tap(login, "微信登录");
        return login;
    }

    private void assertLoggedInAs(Activity screen, String userId) {
        // Taps.next waits up to 5 s for the screen the login starts.
        assertEquals(MainActivity.class.getName(), Taps.next());
        assertTrue(screen.isFinishing());
        assertEquals(userId, SpUtils.get("userId", "", "account"));
        assertFalse(SpUtils.get("access_token", "", "account").isEmpty());
        // The device record is keyed by the id DeviceIdUtils derives for this screen.
        JsonObject device = server.device(DeviceIdUtils.getDeviceId(screen));
        assertEquals(userId, device.get("device_alias").getAsString());
        assertEquals("ANDROID", device.get("device_type").getAsString());
        assertEquals("official", device.get("app_version").getAsString());
    }

    @Test
    public void wechatLoginStoresTheUserRegistersTheDeviceAndOpensMain() {
        Activity login = wechatLogin("wx-openid-alice");
        assertLoggedInAs(login, "10001");
        // This account is stored as a sharer after login.
        assertTrue(SpUtils.getBoolean("sharer", false, "account"));
    }

    @Test
    public void withoutWechatOrItsConsentLoginStops() {
        // First tap without a client gives the install toast. No account is ever set in this test,
        // so the second tap, with a client, ends as a cancelled authorization and nothing starts.
        UMShareAPI.setWechatInstalled(false);
        SpUtils.put("isFirst", true);
        Activity login = Taps.fromLauncher();
        Taps.tap(login, "微信登录");
        Screens.settle(300);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        UMShareAPI.setWechatInstalled(true);
        Taps.tap(login, "微信登录");
        Screens.settle(300);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void wechatAccountWithoutPhoneBindsOneByCodeAndLogsIn() {
        Activity login = wechatLogin(CAROL);
        Intent bind = Taps.awaitNext();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(CAROL, bind.getStringExtra("openid"));
        assertEquals("wx-token", bind.getStringExtra("wechatAccessToken"));
        // The login screen finishes when it hands over to binding, carrying the openid and WeChat
        // token as extras.
        assertTrue(login.isFinishing());

        Activity screen = Screens.launch(bind);
        type(screen, R.id.et_login_phone, "13900000003");
        Taps.tap(screen, "获取验证码");
        // One second after the send, the button shows a countdown in the fifties (5 followed by a
        // digit and s), and focus has moved to the code field.
        Screens.settle(1000);
        TextView resend = screen.findViewById(R.id.btn_captcha);
        assertTrue(resend.getText().toString().matches("5\\ds"));
        assertTrue(screen.findViewById(R.id.et_captcha).isFocused());
        String code = server.lastCode("13900000003");
        // Tapping during the countdown sends no new code; the last code for the number stays the
        // same.
        resend.performClick();
        Screens.settle(300);
        assertEquals(code, server.lastCode("13900000003"));

        type(screen, R.id.et_captcha, code);
        // Bind stays disabled until the agreement box iv_check is ticked.
        assertFalse(screen.findViewById(R.id.btn_bind).isEnabled());
        screen.findViewById(R.id.iv_check).performClick();
        assertTrue(screen.findViewById(R.id.btn_bind).isEnabled());
        Taps.tap(screen, "绑定");
        assertLoggedInAs(screen, "10003");
    }

    @Test
    public void bindPhoneChecksThePhoneAndTheCode() {
        // Opens binding directly with the extras the login screen would pass.
        Activity screen = Screens.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BindPhoneActivity.class).putExtra("openid", CAROL).putExtra("wechatAccessToken", "wx-token"));
        Taps.tap(screen, "获取验证码");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_login_phone, "12345");
        Taps.tap(screen, "获取验证码");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        // Even with a code entered and the box ticked, binding refuses a malformed phone.
        type(screen, R.id.et_captcha, "123456");
        screen.findViewById(R.id.iv_check).performClick();
        Taps.tap(screen, "绑定");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_login_phone, "13900000003");
        type(screen, R.id.et_captcha, "");
        assertFalse(screen.findViewById(R.id.btn_bind).isEnabled());
        // The button is disabled, yet performClick still runs its handler, which refuses the empty
        // code with a toast.
        screen.findViewById(R.id.btn_bind).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        Screens.settle(300);
        // Both send attempts were refused, so no code was ever issued for this number.
        assertNull(server.lastCode("13900000003"));
        assertNull(Screens.nextStarted());

        // The agreement text opens the web screen at a URL ending in /agreement.
        Taps.tap(screen, "我已阅读并同意《用户协议》");
        Intent agreement = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("webUrl").endsWith("/agreement"));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
