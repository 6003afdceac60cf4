/*
 * Adapts two kinds of article record into one observable row model for data binding. The
 * ArticleBean constructor fills the title, cover, author details, counts and a stored sharer flag.
 * The MyArticleBean constructor fills the counts, share count, creation time and review state
 * instead. Fields that the chosen constructor skips stay null or zero. The state icon and
 * visibility are computed from mState on each read, so they work only on models built from
 * MyArticleBean or given a state through setState.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.veltemex.BR;
import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.veltemex.network.bean.resultbean.ArticleBean;
import com.veltemex.network.bean.resultbean.MyArticleBean;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleViewModel extends BaseObservable {

    private int mId;
    private String mTitle;
    private String mCover;
    private String mUserName;
    private String mUserAvatar;
    private int mPraiseCount;
    private int mCommentCount;
    private String mTime;
    private int mShareCount;
    private boolean mSharer;
    /**
     * Review state code, set only by the MyArticleBean constructor or by setState; it stays null
     * for ArticleBean models.
     */
    private String mState;


    public ArticleViewModel(ArticleBean data) {
        mId = data.getId();
        mTitle = data.getTitle();
        mCover = data.getMainImgUrl();
        // Author and count blocks may be absent. When they are, name and avatar stay null and both
        // counts stay 0.
        if (data.getAuthor() != null) {
            mUserName = data.getAuthor().getNickName();
            mUserAvatar = data.getAuthor().getHeadImgUrl();
        }
        if (data.getCount() != null) {
            mPraiseCount = data.getCount().getPraiseCount();
            mCommentCount = data.getCount().getCommentCount();
        }

        // Reads a stored boolean through SpUtils, defaulting to false. The value is read once here
        // and not refreshed afterwards.
        mSharer = SpUtils.getBoolean("sharer", false, "account");
    }

    public ArticleViewModel(MyArticleBean data) {
        mId = data.getId();
        mTitle = data.getTitle();
        mPraiseCount = data.getPraiseCount();
        mCommentCount = data.getCommentCount();
        mShareCount = data.getShareCount();
        mTime = data.getGmtCreated();
        mState = data.getStatusCode();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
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
    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getUserAvatar() {
        return mUserAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        mUserAvatar = userAvatar;
        notifyPropertyChanged(BR.userAvatar);
    }

    @Bindable
    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        mPraiseCount = praiseCount;
        notifyPropertyChanged(BR.praiseCount);
    }

    @Bindable
    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public int getShareCount() {
        return mShareCount;
    }

    public void setShareCount(int shareCount) {
        mShareCount = shareCount;
        notifyPropertyChanged(BR.shareCount);
    }

    @Bindable
    public boolean isSharer() {
        return mSharer;
    }

    public void setSharer(boolean sharer) {
        mSharer = sharer;
        notifyPropertyChanged(BR.sharer);
    }

    @Bindable
    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
        // Icon and show are both computed from mState, so their bindings must be notified along
        // with the state.
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.stateIcon);
        notifyPropertyChanged(BR.show);
    }

    @Bindable
    public Drawable getStateIcon() {
        Drawable drawable;
        // A null state throws NullPointerException here. Only AUDITED gets release_label_one;
        // AUDITING, FAILED and any unknown code all fall back to release_label_two.
        switch (getState()) {
            case "AUDITING":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.release_label_two);
                break;
            case "AUDITED":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.release_label_one);
                break;
            case "FAILED":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.release_label_two);
                break;
            default:
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.release_label_two);
                break;
        }

        return drawable;
    }

    @Bindable
    public boolean isShow() {
        boolean show = false;
        // Only AUDITED yields true. FAILED, AUDITING and any unlisted code return false, and a
        // null state throws NullPointerException.
        switch (getState()) {
            case "AUDITED":
                show = true;
                break;
            case "AUDITING":
                show = false;
                break;
            case "FAILED":
                show = false;
                break;
            default:
                break;
        }
        return show;
    }


    /**
     * Maps ArticleBean records in order; a null or empty input returns an empty list, never null.
     */
    public static List<ArticleViewModel> parseFromData(List<ArticleBean> data) {
        List<ArticleViewModel> articleViewModelList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (ArticleBean articleBean : data) {
                articleViewModelList.add(new ArticleViewModel(articleBean));
            }
        }
        return articleViewModelList;
    }

    /**
     * Does the same mapping for MyArticleBean records, using the constructor that sets the review
     * state.
     */
    public static List<ArticleViewModel> parseFromMyArticle(List<MyArticleBean> data) {
        List<ArticleViewModel> articleViewModelList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (MyArticleBean articleBean : data) {
                articleViewModelList.add(new ArticleViewModel(articleBean));
            }
        }
        return articleViewModelList;
    }
}
