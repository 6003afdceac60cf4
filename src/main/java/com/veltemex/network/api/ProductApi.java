package com.veltemex.network.api;

import a.a.y;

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
    y<ProductListResult> getFirstPageProducts();
}
