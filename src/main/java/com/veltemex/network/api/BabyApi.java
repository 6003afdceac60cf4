package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.resultbean.BabyBean;
import com.veltemex.network.result.baby.BabyResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * 宝宝的接口
 */

public interface BabyApi {
    /**
     * 获取宝宝信息
     */
    @GET("/api/user/baby/info")
    Observable<BabyResult> getBabyInfo();
    /**
     * 修改宝宝信息
     */
    @PUT("/api/user/baby/info")
    Observable<BabyResult> updateBabyInfo(@Body BabyBean bean);
}
