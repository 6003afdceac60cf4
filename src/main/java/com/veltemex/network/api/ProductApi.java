package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.result.product.ProductListResult;

import retrofit2.http.GET;

/**
 * 商品接口
 */
public interface ProductApi {

    /**
     * 获取首页商品
     */
    @GET("/api/product/appFirstPageProducts")
    Observable<ProductListResult> getFirstPageProducts();
}
