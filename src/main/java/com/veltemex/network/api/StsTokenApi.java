package com.veltemex.network.api;

import a.a.y;

import com.veltemex.network.result.thrid.STSTokenResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * STS Token接口
 */

public interface StsTokenApi {
    /**
     * 获取sts token
     */
    @GET("/api/public/third/get/stsToken")
    y<STSTokenResult> getStsToken(@Query("userAlias") String userId);
}
