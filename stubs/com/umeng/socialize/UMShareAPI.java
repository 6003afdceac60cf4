/*
 * Stand-in for the UMeng U-Share SDK (com.umeng.socialize), which no registry serves, and for the
 * WeChat client it signs in and shares through. A plain stand-in that lets the app run: whether
 * WeChat is installed and which WeChat account signs in are stub settings (see UMShareAPI).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of sign-in and share.
 * <p>
 * Settings (a run or a test gives them; a value set here wins over the system property):
 * <ul>
 * <li>{@link #setWechatInstalled(boolean)} or system property {@code umeng.wechat.installed}
 * ("true"/"false"): whether the WeChat client is installed. Default: not installed.</li>
 * <li>{@link #setWechatAccount(String, String)} or system properties {@code umeng.wechat.uid} and
 * {@code umeng.wechat.accessToken}: the WeChat account a sign-in returns. With WeChat installed and
 * no account set, the user backs out of WeChat and the sign-in is cancelled.</li>
 * </ul>
 * Results come back on the main thread after the call returns, as they do when WeChat hands
 * control back to the app.
 */
public class UMShareAPI {

    /** Action code of getPlatformInfo in the listener callbacks. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final String PROP_INSTALLED = "umeng.wechat.installed";
    private static final String PROP_UID = "umeng.wechat.uid";
    private static final String PROP_ACCESS_TOKEN = "umeng.wechat.accessToken";

    private static UMShareAPI instance;

    private static Boolean wechatInstalled;
    private static String wechatUid;
    private static String wechatAccessToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Stub setting: whether the WeChat client is installed (null: use the system property). */
    public static synchronized void setWechatInstalled(Boolean installed) {
        wechatInstalled = installed;
    }

    /** Stub setting: the WeChat account a sign-in returns (nulls: use the system properties). */
    public static synchronized void setWechatAccount(String uid, String accessToken) {
        wechatUid = uid;
        wechatAccessToken = accessToken;
    }

    static synchronized boolean wechatInstalled() {
        if (wechatInstalled != null) {
            return wechatInstalled;
        }
        return Boolean.parseBoolean(System.getProperty(PROP_INSTALLED, "false"));
    }

    private static synchronized String wechatUid() {
        return wechatUid != null ? wechatUid : System.getProperty(PROP_UID);
    }

    private static synchronized String wechatAccessToken() {
        return wechatAccessToken != null ? wechatAccessToken : System.getProperty(PROP_ACCESS_TOKEN);
    }

    /** Whether the client of {@code platform} (WeChat for both platforms) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return wechatInstalled();
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Signs in to {@code platform} and reports the account to {@code listener}: onStart, then
     * onComplete with "uid" and "accessToken" of the account set; onCancel when no account is set;
     * onError when WeChat is not installed.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final boolean installed = wechatInstalled();
        final String uid = wechatUid();
        final String accessToken = wechatAccessToken();
        mainHandler.post(() -> {
            if (!installed) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed"));
            } else if (uid == null) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("accessToken", accessToken);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Result of an activity the SDK started. The stand-in starts none (its results are posted
     * directly), so there is nothing to deliver.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static void post(Runnable runnable) {
        get(null).mainHandler.post(runnable);
    }
}
