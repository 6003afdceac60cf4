package com.veltemex.network.api;

import io.reactivex.Observable;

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
    Observable<STSTokenResult> getStsToken(@Query("userAlias") String userId);
}
