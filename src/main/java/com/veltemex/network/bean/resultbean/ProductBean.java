/*
 * Home page product card data: code, name, description, starting price and cover image, all
 * strings read through getters.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 首页产品
 */

public class ProductBean {
    private String productCode;
    private String productName;
    private String productDesc;
    /**
     * Text, not a number; parse it before comparing prices.
     */
    private String minPrice;
    /**
     * The cover image URL.
     */
    private String productUrl;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
