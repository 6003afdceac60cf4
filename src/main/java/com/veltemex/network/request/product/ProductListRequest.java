/*
 * Fetches the first-page product list. createObservable takes no input and returns
 * ProductService.getProductList, which calls ProductApi.getFirstPageProducts.
 */
package com.veltemex.network.request.product;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.product.ProductListResult;
import com.veltemex.network.service.ProductService;

/** 产品布局首页 */
public class ProductListRequest extends BaseRequest<ProductListResult> {

  /**
   * Created with each request instance.
   */
  private ProductService productService = new ProductService();

  @Override
  protected Observable<ProductListResult> createObservable() {
    return productService.getProductList();
  }
}
