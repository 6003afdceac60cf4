/*
 * Checks the rewards screen and the withdrawal path behind it. For 13800000001, 立即提现 opens
 * WithdrawalsActivity with 88.5 as maxAmount. For 13800000002 the same tap opens
 * BindBankCardActivity with 10, and a successful bind then opens the withdrawal form. The form
 * helper asserts that a button is enabled before pressing it, so a disabled button fails the test
 * instead of being clicked silently.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.veltemex.Taps;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.WebViewActivity;
import com.veltemex.view.user.BindBankCardActivity;
import com.veltemex.view.user.MyRewardActivity;
import com.veltemex.view.user.WithdrawalsActivity;
import com.veltemex.view.user.WithdrawalsSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Rewards, the way to a withdrawal with or without a bound card, and the withdrawal. */
public class RewardTest extends AppTestCase {

    private Activity openRewards(String phone) throws Exception {
        signIn(phone);
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyRewardActivity.class));
    }

    /** Taps 立即提现 on the rewards screen and tells which screen opens next. */
    private Intent startWithdrawal(Activity rewards) {
        Taps.tap(rewards, "立即提现");
        return Screens.awaitNextStarted(5000);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Taps the form's button, which the user can tap only once it is enabled. */
    private static void submit(Activity activity, int button) {
        assertTrue(activity.findViewById(button).isEnabled());
        activity.findViewById(button).performClick();
    }

    @Test
    public void showsOverviewAndRecords() throws Exception {
        List<String> texts = Screens.texts(openRewards("13800000001"));
        // Balance figures and one record's type, time and signed amount are matched in any order.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("88.50", "40.00", "300.00",
                "交易奖励", "2024-05-08 11:45:00", "+40.00")));
    }

    @Test
    public void ruleIconOpensWithdrawalRules() throws Exception {
        Taps.tap(openRewards("13800000001"), "奖励规则");
        Intent rules = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("提现规则", rules.getStringExtra("webTitle"));
        assertTrue(rules.getStringExtra("webUrl").endsWith("/cashProtocol"));
    }

    @Test
    public void boundCardWithdrawsAndRewardsReload() throws Exception {
        Activity rewards = openRewards("13800000001");
        Intent withdraw = startWithdrawal(rewards);
        assertEquals(WithdrawalsActivity.class.getName(), withdraw.getComponent().getClassName());
        // maxAmount travels as a float extra, and 88.5 matches the 88.50 shown on the rewards
        // screen.
        assertEquals(88.5f, withdraw.getFloatExtra("maxAmount", 0), 0);
        Activity form = Screens.launch(withdraw);
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("王丽", "6222020200112233445")));
        type(form, R.id.money_edit, "30");
        submit(form, R.id.apply_withdrawals_button);
        // The form finishes once the withdrawal is accepted, and only then is the success intent
        // read.
        Screens.settleUntil(form::isFinishing, 5000);
        Intent done = Screens.nextStarted();
        assertEquals(WithdrawalsSuccessActivity.class.getName(), done.getComponent().getClassName());
        Screens.settle(1000);
        // After a 1000 ms settle the rewards screen, still open, has reloaded: 88.50 − 30 = 58.50,
        // with a −30.00 record marked 提现中.
        assertTrue(Screens.texts(rewards).containsAll(Arrays.asList("58.50", "-30.00", "提现中")));
        Activity success = Screens.launch(done);
        assertTrue(Screens.texts(success).contains("提现申请已提交"));
        Taps.tap(success, "完成");
        assertTrue(success.isFinishing());
    }

    @Test
    public void withdrawalUnder20OrOverBalanceIsRefused() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
                .putExtra("username", "王丽").putExtra("bankCard", "6222020200112233445")
                .putExtra("maxAmount", 88.5f);
        Activity form = Screens.launch(intent);
        // 19.99 is under the minimum of 20, 88.51 is one cent over maxAmount, and a lone "." is
        // refused as under the minimum instead of failing.
        type(form, R.id.money_edit, "19.99");
        submit(form, R.id.apply_withdrawals_button);
        assertEquals("低于20不能提现", ShadowToast.getTextOfLatestToast());
        type(form, R.id.money_edit, "88.51");
        submit(form, R.id.apply_withdrawals_button);
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.money_edit, ".");
        submit(form, R.id.apply_withdrawals_button);
        assertEquals("低于20不能提现", ShadowToast.getTextOfLatestToast());
        Screens.settle(500);
        // None of the three refusals started a screen.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void noCardBindsOneThenWithdraws() throws Exception {
        Activity rewards = openRewards("13800000002");
        Intent bind = startWithdrawal(rewards);
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives the 10 available as maxAmount.
        assertEquals(10f, bind.getFloatExtra("maxAmount", 0), 0);
        Activity form = Screens.launch(bind);
        type(form, R.id.et_username, "李波");
        // A name alone leaves the bind button disabled until the ID and card fields are also
        // filled.
        assertFalse(form.findViewById(R.id.btn_bind_bank_card).isEnabled());
        type(form, R.id.et_id_card, "110101199001011234");
        type(form, R.id.et_bank_card, "6222020200998877665");
        // The card number is displayed in groups of four digits, while the extra passed on later
        // keeps the plain digits.
        assertTrue(Screens.texts(form).contains("6222 0202 0099 8877 665"));
        submit(form, R.id.btn_bind_bank_card);
        // The first ID number is rejected by the screen's own check; the second one passes.
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id_card, "11010519491231002X");
        submit(form, R.id.btn_bind_bank_card);
        Screens.settleUntil(form::isFinishing, 5000);
        Intent withdraw = Screens.nextStarted();
        assertEquals(WithdrawalsActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("6222020200998877665", withdraw.getStringExtra("bankCard"));
        // Once a card is bound, a second 立即提现 goes straight to the withdrawal form.
        assertEquals(WithdrawalsActivity.class.getName(),
                startWithdrawal(rewards).getComponent().getClassName());
    }
}
