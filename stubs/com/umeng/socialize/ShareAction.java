/*
 * Stand-in for the UMeng U-Share SDK (com.umeng.socialize), which no registry serves, and for the
 * WeChat client it signs in and shares through. A plain stand-in that lets the app run: whether
 * WeChat is installed and which WeChat account signs in are stub settings (see UMShareAPI).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** One share: platform, content and the listener told how it went. */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;
    private static String lastShared;

    /** What WeChat received last: the platform, then the content (null until a share). */
    public static String lastShared() {
        return lastShared;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Hands the content to WeChat: the listener gets onStart, then onResult when WeChat is
     * installed, else onError.
     */
    public void share() {
        final UMShareListener callback = listener;
        final SHARE_MEDIA to = platform;
        if (callback != null) {
            callback.onStart(to);
        }
        final boolean installed = UMShareAPI.wechatInstalled();
        if (installed) {
            lastShared = to + " " + media;
        }
        UMShareAPI.post(() -> {
            if (callback == null) {
                return;
            }
            if (installed) {
                callback.onResult(to);
            } else {
                callback.onError(to, new IllegalStateException("WeChat is not installed"));
            }
        });
    }
}
