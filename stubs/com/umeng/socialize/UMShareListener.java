/*
 * Stand-in for the UMeng U-Share SDK (com.umeng.socialize), which no registry serves, and for the
 * WeChat client it signs in and shares through. A plain stand-in that lets the app run: whether
 * WeChat is installed and which WeChat account signs in are stub settings (see UMShareAPI).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Result of a share ({@link ShareAction#share()}). */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
