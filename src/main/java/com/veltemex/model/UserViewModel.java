/*
 * Holds one user's profile for Android data binding. Each setter stores its value, then calls
 * notifyPropertyChanged with the matching BR id so bound views refresh. The UserBean constructor
 * copies the server fields and also writes some of them through SpUtils under the "account" group,
 * so building from a bean has side effects. The no-arg constructor leaves all fields at their
 * defaults and writes nothing.
 */
package com.veltemex.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.veltemex.BR;
import com.veltemex.network.bean.resultbean.UserBean;
import com.utils.SpUtils;

/**
 * 用户信息的数据绑定模型
 */

public class UserViewModel extends BaseObservable {

    private String mUserId;// 用户ID
    private String mUserName;// 用户昵称
    private String mAvatar;// 头像
    private String mPhone;// 手机号码
    private int mPolicyCount;// 保单数量
    private int mReadingCount;// 阅读数量
    private int mReleaseCount;// 发布数量
    /**
     * Kept as the server's text; it is never parsed to a number here.
     */
    private String mRewardMoney;// 奖励余额
    private int mForward;// 转发数量
    private int mTransaction;// 交易数量
    private String mTradeVolume;// 交易金额
    private int mInviteCount;// 邀请数量
    /**
     * Stays false unless the bean's first user flag is exactly "SHARER".
     */
    private boolean mShare;// 是否为分享达人


    // 用用户信息初始化，并存入SP
    public UserViewModel(UserBean userBean) {
        // userBean must be non-null. Fields are assigned directly, with no notifyPropertyChanged
        // calls, because no view can be bound before construction finishes.
        mUserId = userBean.getLoginId();
        mAvatar = userBean.getHeadImgUrl();
        mUserName = userBean.getNickName();
        mPhone = userBean.getMobileNo();
        mPolicyCount = userBean.getPolicyCount();
        mReadingCount = userBean.getReadCount();
        mReleaseCount = userBean.getArticleCount();
        mRewardMoney = userBean.getRewardBalance();
        mForward = userBean.getShareCount();
        mTransaction = userBean.getTradeCount();
        mTradeVolume = userBean.getTradeAmount();
        mInviteCount = userBean.getInviteCount();
        // The null and empty checks guard get(0). When there are no flags, mShare stays false and
        // no "sharer" entry is written.
        if (userBean.getUserFlag() != null && !userBean.getUserFlag().isEmpty()) {
            // Only the first flag counts, matched case-sensitively: ["SHARER","X"] gives true,
            // while ["X","SHARER"] gives false.
            mShare = userBean.getUserFlag().get(0).equals("SHARER");
            SpUtils.put("sharer", mShare, "account");
        }
        // Written on every call, even when null or empty. Name and avatar below are written only
        // when non-empty.
        SpUtils.put("userId", mUserId, "account");
        if (!TextUtils.isEmpty(mUserName)) {
            SpUtils.put("username", mUserName, "account");
        }
        if (!TextUtils.isEmpty(mAvatar)) {
            SpUtils.put("avatar", mAvatar, "account");
        }
    }

    /**
     * Fields stay null, 0 or false, and nothing is written through SpUtils.
     */
    public UserViewModel() {
    }

    @Bindable
    public String getUserId() {
        return mUserId;
    }

    /**
     * Setters notify after assigning, so observers that read the getter see the new value.
     */
    public void setUserId(String userId) {
        mUserId = userId;
        notifyPropertyChanged(BR.userId);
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
    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    @Bindable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public int getPolicyCount() {
        return mPolicyCount;
    }

    public void setPolicyCount(int policyCount) {
        mPolicyCount = policyCount;
        notifyPropertyChanged(BR.policyCount);
    }

    @Bindable
    public int getReleaseCount() {
        return mReleaseCount;
    }

    public void setReleaseCount(int releaseCount) {
        mReleaseCount = releaseCount;
        notifyPropertyChanged(BR.releaseCount);
    }

    @Bindable
    public String getRewardMoney() {
        return mRewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        mRewardMoney = rewardMoney;
        notifyPropertyChanged(BR.rewardMoney);
    }

    @Bindable
    public int getForward() {
        return mForward;
    }

    @Bindable
    public void setForward(int forward) {
        mForward = forward;
        notifyPropertyChanged(BR.forward);
    }

    @Bindable
    public int getTransaction() {
        return mTransaction;
    }

    public void setTransaction(int transaction) {
        mTransaction = transaction;
        notifyPropertyChanged(BR.transaction);
    }

    @Bindable
    public String getTradeVolume() {
        return mTradeVolume;
    }

    public void setTradeVolume(String tradeVolume) {
        mTradeVolume = tradeVolume;
        notifyPropertyChanged(BR.tradeVolume);
    }

    @Bindable
    public int getReadingCount() {
        return mReadingCount;
    }

    public void setReadingCount(int readingCount) {
        mReadingCount = readingCount;
        notifyPropertyChanged(BR.readingCount);
    }

    /**
     * The "is" prefix on a boolean getter makes data binding name this property "share", which
     * matches BR.share.
     */
    @Bindable
    public boolean isShare() {
        return mShare;
    }

    public void setShare(boolean share) {
        mShare = share;
        notifyPropertyChanged(BR.share);
    }

    @Bindable
    public int getInviteCount() {
        return mInviteCount;
    }

    public void setInviteCount(int inviteCount) {
        mInviteCount = inviteCount;
        notifyPropertyChanged(BR.inviteCount);
    }

    /**
     * Same as the UserBean constructor, including its SpUtils writes.
     */
    public static UserViewModel parseFromData(UserBean userBean) {
        return new UserViewModel(userBean);
    }
}
