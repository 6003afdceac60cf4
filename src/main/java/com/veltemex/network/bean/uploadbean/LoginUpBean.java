/*
 * Setters only, so each request fills one instance, and this class requires none of its five
 * fields to be set.
 */
package com.veltemex.network.bean.uploadbean;

/**
 * 登录、验证码和绑定手机号共用的上传内容，未设置的字段不上传
 */

public class LoginUpBean {
    private String openid;
    private String phoneNumber;
    private String verifyCode;
    private String wechatAccessToken;
    private String subChannel;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWechatAccessToken(String wechatAccessToken) {
        this.wechatAccessToken = wechatAccessToken;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }
}
