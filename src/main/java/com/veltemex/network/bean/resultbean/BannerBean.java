/*
 * Home page banner entry: image, link target and title, all strings exposed read-only.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 首页广告位
 */

public class BannerBean {
    private String adPicture;
    private String adUrl;
    private String adTitle;

    public String getAdPicture() {
        return adPicture;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }
}
