/*
 * Shares web links or images through the Umeng social SDK. Every public share method first checks
 * that the WeChat client is installed, whatever platform shareMedia names, and shows a toast and
 * shares nothing if it is not. shareByType chooses a link card or a bare image by a numeric type
 * and reports to the caller's listener, while shareWeb always sends a link card and reports
 * through its own toast-showing ShareListener. Link cards fall back to the app logo when no image
 * URL is given.
 */
package com.veltemex.common;

import android.app.Activity;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.utils.ToastUtils;

/**
 * 社交分享工具类
 * <br><br>
 * 封装友盟社交分享SDK，支持网页链接和图片分享。
 */
public class ShareUtils {

    private static final String QA_SHARE_URL = "http://qa.share.example/#";
    private static final String QA_SHARE_URL_ALT = "http://qa.share.example/#";
    private static final String PRE_SHARE_URL = "http://pre.share.example/#";
    private static final String PROD_SHARE_URL = "https://share.example/#";

    /**
     * Always returns the production base URL, which ends with "#".
     */
    public static String getShareUrl() {
        return PROD_SHARE_URL;
    }

    public static void shareByType(Activity context, String targetUrl,
                                   String title, String text, String imageUrl,
                                   int shareType, SHARE_MEDIA shareMedia, UMShareListener listener) {
        boolean isInstall = UMShareAPI.get(VeltemexApplication.getInstance()).isInstall(context, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtils.show(context, "请先安装微信客户端！");
            return;
        }

        // Type 0 sends a link card and type 1 a bare image; any other value shares nothing and
        // never calls the listener.
        switch (shareType) {
            case 0: // 网页链接
                shareWebPage(context, targetUrl, title, text, imageUrl, shareMedia, listener);
                break;
            case 1: // 图片
                shareImage(context, imageUrl, shareMedia, listener);
                break;
            default:
                break;
        }
    }

    private static void shareWebPage(Activity context, String targetUrl,
                                     String title, String text, String imageUrl,
                                     SHARE_MEDIA shareMedia, UMShareListener listener) {
        final UMImage image;
        // A null or empty image URL falls back to the bundled logo, which also serves as its own
        // thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, R.mipmap.logo);
            image.setThumb(image);
        } else {
            image = new UMImage(context, imageUrl);
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(text);
        new ShareAction(context).setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(listener)
                .share();
    }

    private static void shareImage(Activity context, String imageUrl,
                                   SHARE_MEDIA shareMedia, UMShareListener listener) {
        // With no image URL an error toast is shown and the listener is never called.
        if(!TextUtils.isEmpty(imageUrl)) {
            UMImage image = new UMImage(context, imageUrl);
            new ShareAction(context).setPlatform(shareMedia)
                    .withMedia(image)
                    .setCallback(listener)
                    .share();
        } else {
            ToastUtils.showError(context, "图片错误");
        }
    }

    /**
     * 分享链接到微信
     *
     * @param context       上下文
     * @param targetUrl     目标链接
     * @param title         标题
     * @param text          描述
     * @param imageUrl      图片URL
     * @param shareMedia    分享媒体类型
     */
    public static void shareWeb(Activity context, String targetUrl, String title,
                                String text, String imageUrl, SHARE_MEDIA shareMedia) {
        final UMImage image;
        boolean isInstall = UMShareAPI.get(VeltemexApplication.getInstance()).isInstall(context, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtils.show(context, "请先安装微信客户端！");
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, R.mipmap.logo);
            image.setThumb(image);
        } else {
            image = new UMImage(context, imageUrl);
        }

        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(text);

        // Unlike shareByType, the result is reported by ShareListener's toasts rather than by a
        // listener from the caller.
        new ShareAction(context).setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(new ShareListener(context))
                .share();
    }

    /**
     * Keeps the activity only to show toasts: one on success, one on error with the message
     * logged, and nothing on start or cancel.
     */
    private static class ShareListener implements UMShareListener {

        private Activity context;

        public ShareListener(Activity context) {
            this.context = context;
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {}

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Logger.d("share_media" + share_media);
            ToastUtils.show(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable t) {
            ToastUtils.show(context, "分享失败");
            if (t != null) {
                Logger.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {}

    }

}
