/*
 * Stand-in for the UMeng U-Share SDK (com.umeng.socialize), which no registry serves, and for the
 * WeChat client it signs in and shares through. A plain stand-in that lets the app run: whether
 * WeChat is installed and which WeChat account signs in are stub settings (see UMShareAPI).
 */
package com.umeng.socialize;

/** Options of {@link UMShareAPI}. */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /**
     * Whether getting the user's info asks for authorisation every time. The stand-in signs in
     * through its settings on every call, so this is only kept.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
