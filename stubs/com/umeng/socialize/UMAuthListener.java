/*
 * Stand-in for the UMeng U-Share SDK (com.umeng.socialize), which no registry serves, and for the
 * WeChat client it signs in and shares through. A plain stand-in that lets the app run: whether
 * WeChat is installed and which WeChat account signs in are stub settings (see UMShareAPI).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Result of a sign-in ({@link UMShareAPI#getPlatformInfo}). */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /** {@code data} holds the account: "uid" (the openid) and "accessToken". */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
