/*
 * Request body for fetching an ad position, made of an os string and a positionCode; both are null
 * until set and unchecked.
 */
package com.veltemex.network.bean.uploadbean;

/**
 * 获取广告位
 */

public class BannerUpBean {
    private String os;

    private String positionCode;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }
}
