/*
 * Wraps product catalogue records as observable models for data binding. The constructor maps the
 * product name to title, description to content, minimum price to minMoney and product URL to
 * cover, all as plain strings. The two parseFromData overloads build one model or a list of them.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.veltemex.BR;
import com.veltemex.network.bean.resultbean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModel extends BaseObservable {

    /**
     * Not bindable, so setProductCode changes the field without notifying views, unlike the other
     * setters.
     */
    private String mProductCode;
    private String mTitle;
    private String mMinMoney;
    private String mContent;
    private String mCover;

    public ProductViewModel(ProductBean data) {
        mProductCode = data.getProductCode();
        mTitle = data.getProductName();
        mContent = data.getProductDesc();
        // The minimum price stays in the bean's string form, with no parsing or formatting.
        mMinMoney = data.getMinPrice();
        mCover = data.getProductUrl();
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
        notifyPropertyChanged(BR.cover);
    }

    @Bindable
    public String getMinMoney() {
        return mMinMoney;
    }

    public void setMinMoney(String minMoney) {
        mMinMoney = minMoney;
        notifyPropertyChanged(BR.minMoney);
    }

    @Bindable
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
        notifyPropertyChanged(BR.content);
    }


    public static ProductViewModel parseFromData(ProductBean data) {
        return new ProductViewModel(data);
    }

    /**
     * A null or empty input returns an empty list; otherwise there is one model per bean, in input
     * order.
     */
    public static List<ProductViewModel> parseFromData(List<ProductBean> data) {
        List<ProductViewModel> productViewModels = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (ProductBean productData : data) {
                productViewModels.add(new ProductViewModel(productData));
            }
        }
        return productViewModels;
    }
}
