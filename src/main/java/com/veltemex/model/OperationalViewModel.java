/*
 * Observable model for operational entries such as banners, mostly filled through setters after
 * the public no-argument constructor. Only the banner path builds from a bean: parseFromDataBanner
 * calls the private constructor, which copies image, link and title and leaves every other field
 * at its default. Only the setters behind @Bindable getters notify views. Id, type, link, skip,
 * skip location, biz id, right text and the need-login flag are plain fields that are set without
 * any notification.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.veltemex.BR;
import com.veltemex.network.bean.resultbean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class OperationalViewModel extends BaseObservable {

    private String mId;

    /**
     * Reads mNeedLogin, which is declared further down; it is false until setNeedLogin is called,
     * and changes to it are not pushed to views.
     */
    public boolean isNeedLogin() {
        return mNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        mNeedLogin = needLogin;
    }

    private String mImageUrl;
    private String mType;
    private String mLinkUrl;
    private String mTitle;
    /**
     * Integer state that is 0 until set; setState notifies only BR.state, since nothing here is
     * derived from it.
     */
    private int mState;
    private String mHomeLabel;
    private boolean mUnRead;
    private String mRightText;
    private String mTipIcon;
    private int mSkip;
    private String mSkipLocation;
    private String mBizId;
    private boolean mNeedLogin;

    public OperationalViewModel() {

    }

    /**
     * Private, so banner-based models can only come from parseFromDataBanner.
     */
    private OperationalViewModel(BannerBean data) {
        mImageUrl = data.getAdPicture();
        mLinkUrl = data.getAdUrl();
        mTitle = data.getAdTitle();
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Bindable
    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        notifyPropertyChanged(BR.state);
    }


    public int getSkip() {
        return mSkip;
    }

    public void setSkip(int skip) {
        mSkip = skip;
    }

    public String getSkipLocation() {
        return mSkipLocation;
    }

    public void setSkipLocation(String skipLocation) {
        mSkipLocation = skipLocation;
    }

    public String getBizId() {
        return mBizId;
    }

    public void setBizId(String bizId) {
        mBizId = bizId;
    }

    @Bindable
    public String getHomeLabel() {
        return mHomeLabel;
    }

    public void setHomeLabel(String homeLabel) {
        mHomeLabel = homeLabel;
        notifyPropertyChanged(BR.homeLabel);
    }

    @Bindable
    public boolean isUnRead() {
        return mUnRead;
    }

    public void setUnRead(boolean unRead) {
        mUnRead = unRead;
        notifyPropertyChanged(BR.unRead);
    }

    public String getRightText() {
        return mRightText;
    }

    public void setRightText(String rightText) {
        mRightText = rightText;
    }

    @Bindable
    public String getTipIcon() {
        return mTipIcon;
    }

    public void setTipIcon(String tipIcon) {
        mTipIcon = tipIcon;
        notifyPropertyChanged(BR.tipIcon);
    }

    /**
     * A null or empty input yields an empty list; otherwise each BannerBean becomes one model, in
     * input order.
     */
    public static List<OperationalViewModel> parseFromDataBanner(List<BannerBean> data) {
        List<OperationalViewModel> operationalViewModelList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (BannerBean operationalData : data) {
                operationalViewModelList.add(new OperationalViewModel(operationalData));
            }
        }
        return operationalViewModelList;
    }
}
