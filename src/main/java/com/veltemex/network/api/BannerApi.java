package com.veltemex.network.api;

import a.a.y;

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
    y<BannerListResult> getBanners(@Body BannerUpBean bean);
}
