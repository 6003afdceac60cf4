/*
 * Fetches the product list by calling ProductApi.getFirstPageProducts and returning its Observable
 * after RxUtils.applySchedulers. The API is created from NetworkManager per service instance.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.ProductApi;
import com.veltemex.network.result.product.ProductListResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class ProductService {

  private ProductApi productApi = NetworkManager.getInstance().create(ProductApi.class);

  public Observable<ProductListResult> getProductList() {
    return RxUtils.applySchedulers(productApi.getFirstPageProducts());
  }
}
