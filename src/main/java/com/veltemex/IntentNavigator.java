/*
 * Opens each app screen from any Context with one static call, so callers never build intents
 * themselves. Plain screens go through the Class overload, which makes an explicit intent with no
 * extras. Screens that need input get extras under fixed string keys, which must match the keys
 * the target reads. Web pages share one helper that builds the URL from a base and a path, and
 * every launch ends in the single private start that hands the intent to VdsAgent.startActivity.
 */
package com.veltemex;

import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.veltemex.common.ShareUtils;
import com.veltemex.view.WebViewActivity;
import com.veltemex.view.article.ArticleAddActivity;
import com.veltemex.view.article.ArticleDetailActivity;
import com.veltemex.view.article.ArticleSuccessActivity;
import com.veltemex.view.login.BindPhoneActivity;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.main.MainActivity;
import com.veltemex.view.main.SearchActivity;
import com.veltemex.view.OperationalActivity;
import com.veltemex.view.policy.PolicyDetailActivity;
import com.veltemex.view.product.ProductDetailActivity;
import com.veltemex.view.user.AboutActivity;
import com.veltemex.view.user.BindBankCardActivity;
import com.veltemex.view.user.InviteFriendActivity;
import com.veltemex.view.user.MyBabyActivity;
import com.veltemex.view.user.MyPolicyActivity;
import com.veltemex.view.user.MyReleaseActivity;
import com.veltemex.view.user.MyRewardActivity;
import com.veltemex.view.user.SetUpActivity;
import com.veltemex.view.user.SharerActivity;
import com.veltemex.view.user.WithdrawalsActivity;
import com.veltemex.view.user.WithdrawalsSuccessActivity;

/**
 * 页面跳转: 每个方法打开一个页面, 并带上目标页面读取的参数
 */
public final class IntentNavigator {

    private IntentNavigator() {
    }

    /**
     * Only this method touches the launcher, so a change to how every screen is started, such as
     * adding intent flags, is made here once.
     */
    private static void start(Context context, Intent intent) {
        VdsAgent.startActivity(context, intent);
    }

    private static void start(Context context, Class<?> target) {
        start(context, new Intent(context, target));
    }

    public static void startLoginActivity(Context context) {
        start(context, LoginActivity.class);
    }

    public static void startMainActivity(Context context) {
        start(context, MainActivity.class);
    }

    /**
     * 登录失效后回到主界面时进入登录页
     */
    public static void navigateAfterLogin(Context context) {
        // Only delegates to startLoginActivity: it opens the login screen and does nothing with
        // the main screen or any existing task.
        startLoginActivity(context);
    }

    public static void startBindPhoneWithWechat(Context context, String openId, String accessToken) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // Both values travel as String extras under the keys openid and wechatAccessToken, so
        // renaming a key here needs the same change where BindPhoneActivity reads it.
        intent.putExtra("openid", openId);
        intent.putExtra("wechatAccessToken", accessToken);
        start(context, intent);
    }

    private static void startWebView(Context context, String path, int titleRes) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The URL is plain string concatenation of ShareUtils.getShareUrl() and the path, with no
        // separator handling; for a base B, the agreement page opens B/agreement. The title is
        // looked up from the string resource at call time, so it follows the current locale.
        intent.putExtra("webUrl", ShareUtils.getShareUrl() + path);
        intent.putExtra("webTitle", context.getString(titleRes));
        start(context, intent);
    }

    public static void startAgreement(Context context) {
        startWebView(context, "/agreement", R.string.user_agreement);
    }

    public static void startCashProtocolActivity(Context context) {
        startWebView(context, "/cashProtocol", R.string.cash_protocol);
    }

    public static void startMyPolicyActivity(Context context) {
        start(context, MyPolicyActivity.class);
    }

    public static void startPolicyDetailActivity(Context context, String policyId) {
        Intent intent = new Intent(context, PolicyDetailActivity.class);
        // The policy, product and article screens each get one String id under their own key:
        // policyId, productCode and articleId.
        intent.putExtra("policyId", policyId);
        start(context, intent);
    }

    public static void startProductDetailActivity(Context context, String productCode) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        start(context, intent);
    }

    public static void startArticleDetailActivity(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId", articleId);
        start(context, intent);
    }

    public static void startArticleAddActivity(Context context) {
        start(context, ArticleAddActivity.class);
    }

    public static void startArticleSuccessActivity(Context context) {
        start(context, ArticleSuccessActivity.class);
    }

    public static void startSearchActivity(Context context) {
        start(context, SearchActivity.class);
    }

    public static void startOperationalActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, OperationalActivity.class);
        // Banner pages take the URL and title exactly as given, unlike startWebView, which adds
        // the share base and resolves a resource title.
        intent.putExtra("bannerUrl", url);
        intent.putExtra("bannerTitle", title);
        start(context, intent);
    }

    public static void startBindBankCardActivity(Context context, float maxAmount) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        // maxAmount is a float extra, so the target must read it with getFloatExtra; a Bundle
        // returns the default value when it is read as another number type.
        intent.putExtra("maxAmount", maxAmount);
        start(context, intent);
    }

    public static void startWithdrawalsActivity(Context context, String username, String bankCard,
                                                float maxAmount) {
        Intent intent = new Intent(context, WithdrawalsActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("bankCard", bankCard);
        // Uses the same maxAmount key and float type as the bank card screen, alongside two String
        // extras.
        intent.putExtra("maxAmount", maxAmount);
        start(context, intent);
    }

    public static void startWithdrawalsSuccessActivity(Context context) {
        start(context, WithdrawalsSuccessActivity.class);
    }

    public static void startAboutActivity(Context context) {
        start(context, AboutActivity.class);
    }

    public static void startMyBabyActivity(Context context) {
        start(context, MyBabyActivity.class);
    }

    public static void startMyReleaseActivity(Context context) {
        start(context, MyReleaseActivity.class);
    }

    public static void startMyRewardActivity(Context context) {
        start(context, MyRewardActivity.class);
    }

    public static void startSharerActivity(Context context) {
        start(context, SharerActivity.class);
    }

    public static void startInviteFriendActivity(Context context) {
        start(context, InviteFriendActivity.class);
    }

    public static void startSetUpActivity(Context context) {
        start(context, SetUpActivity.class);
    }
}
