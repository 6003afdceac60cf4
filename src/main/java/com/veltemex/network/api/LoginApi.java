package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.result.login.TokenResult;
import com.network.result.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录流程
 */
public interface LoginApi {

    /**
     * 验证码
     */
    @POST("/api/public/token/verify_code")
    Observable<BaseResult> verifyCode(@Body LoginUpBean bean);


    /**
     * 绑定手机号码
     */
    @POST("/api/public/token/bind_phone")
    Observable<LoginResult> bindPhone(@Body LoginUpBean bean);

    /**
     * 手机登录
     */
    @POST("/api/public/token/phone")
    Observable<LoginResult> loginByPhone(@Body LoginUpBean bean);

    /**
     * 微信登录
     */
    @POST("/api/public/token/wechat")
    Observable<LoginResult> loginByWechat(@Body LoginUpBean bean);


    /**
     * refresh token
     */
    @POST("/api/public/token/refresh")
    Observable<TokenResult> refreshToken(@Query("refresh_token") String token);
}
