/*
 * Holds the balance figures of one account info record as observable string properties for data
 * binding. The constructor copies each balance from the bean as is, with no formatting or parsing,
 * and each setter pushes its change to bound views through its own BR id. The show flag does not
 * come from the bean: it starts false and changes only through setShow.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.veltemex.BR;
import com.veltemex.network.bean.resultbean.AccountInfoBean;

public class AccountViewModel extends BaseObservable {

    private String mRewardAmount;
    private String mSettleAmount;
    private String mTotalSettleAmount;
    private String mUnSettleAmount;
    private String mWithdrawAmount;
    private String mWithdrawIngAmount;
    /**
     * Visibility toggle kept alongside the balances; no amount field reads or changes it.
     */
    private boolean show;

    public AccountViewModel(AccountInfoBean data) {
        mRewardAmount = data.getRewardBalance();
        mSettleAmount = data.getSettleBalance();
        mTotalSettleAmount = data.getTotalSettleBalance();
        mUnSettleAmount = data.getUnSettleBalance();
        mWithdrawAmount = data.getWithdrawBalance();
        mWithdrawIngAmount = data.getWithdrawIngBalance();
    }

    @Bindable
    public String getRewardAmount() {
        return mRewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        mRewardAmount = rewardAmount;
        notifyPropertyChanged(BR.rewardAmount);
    }

    @Bindable
    public String getSettleAmount() {
        return mSettleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        mSettleAmount = settleAmount;
        notifyPropertyChanged(BR.settleAmount);
    }

    @Bindable
    public String getTotalSettleAmount() {
        return mTotalSettleAmount;
    }

    public void setTotalSettleAmount(String totalSettleAmount) {
        mTotalSettleAmount = totalSettleAmount;
        notifyPropertyChanged(BR.totalSettleAmount);
    }

    @Bindable
    public String getUnSettleAmount() {
        return mUnSettleAmount;
    }

    public void setUnSettleAmount(String unSettleAmount) {
        mUnSettleAmount = unSettleAmount;
        notifyPropertyChanged(BR.unSettleAmount);
    }

    @Bindable
    public String getWithdrawAmount() {
        return mWithdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        mWithdrawAmount = withdrawAmount;
        notifyPropertyChanged(BR.withdrawAmount);
    }

    @Bindable
    public String getWithdrawIngAmount() {
        return mWithdrawIngAmount;
    }

    public void setWithdrawIngAmount(String withdrawIngAmount) {
        mWithdrawIngAmount = withdrawIngAmount;
        notifyPropertyChanged(BR.withdrawIngAmount);
    }

    @Bindable
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyPropertyChanged(BR.show);
    }

    /**
     * Thin factory around the constructor, which reads the bean directly, so a null bean throws
     * NullPointerException.
     */
    public static AccountViewModel parseFromData(AccountInfoBean data) {
        return new AccountViewModel(data);
    }
}
