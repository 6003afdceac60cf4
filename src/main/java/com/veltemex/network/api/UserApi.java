package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.DeviceUpBean;
import com.veltemex.network.bean.uploadbean.VersionUpBean;
import com.veltemex.network.result.user.UserResult;
import com.veltemex.network.result.user.VersionResult;
import com.network.result.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用户信息
 */

public interface UserApi {
    /**
     * 获取用户信息
     */
    @GET("/api/user/info")
    Observable<UserResult> getUserInfo();

    /**
     * 上传设备信息
     */
    @POST("/api/user/device")
    Observable<BaseResult> uploadDevice(@Body DeviceUpBean bean);

    /**
     * 查询最新版本
     */
    @POST("/api/public/app/selectNewVersion")
    Observable<VersionResult> selectNewVersion(@Body VersionUpBean bean);
}
