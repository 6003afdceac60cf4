package com.veltemex.network.result.product;

import com.veltemex.network.bean.resultbean.ProductBean;
import com.network.result.BaseResult;

import java.util.List;

/**
 * 首页产品列表
 */
public class ProductListResult extends BaseResult<List<ProductBean>> {
}
