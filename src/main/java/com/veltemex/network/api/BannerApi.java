package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.BannerUpBean;
import com.veltemex.network.result.banner.BannerListResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页Banner接口
 */

public interface BannerApi {
    /**
     * 加载Banner
     */
    @POST("/api/adPosition/firstPageBanner")
    Observable<BannerListResult> getBanners(@Body BannerUpBean bean);
}
