/*
 * Carries the user's balance figures for display, each kept as a plain string with a getter and
 * setter. Nothing here parses, checks or relates one balance to another.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 我的余额
 */

public class AccountInfoBean {
    /**
     * All six balances are strings and stay null until set, so a caller must handle null and parse
     * the text before doing any arithmetic or comparison.
     */
    private String rewardBalance;
    private String settleBalance;
    private String totalSettleBalance;
    private String unSettleBalance;
    private String withdrawBalance;
    private String withdrawIngBalance;

    public String getRewardBalance() {
        return rewardBalance;
    }

    public void setRewardBalance(String rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public String getSettleBalance() {
        return settleBalance;
    }

    public void setSettleBalance(String settleBalance) {
        this.settleBalance = settleBalance;
    }

    public String getTotalSettleBalance() {
        return totalSettleBalance;
    }

    public void setTotalSettleBalance(String totalSettleBalance) {
        this.totalSettleBalance = totalSettleBalance;
    }

    public String getUnSettleBalance() {
        return unSettleBalance;
    }

    public void setUnSettleBalance(String unSettleBalance) {
        this.unSettleBalance = unSettleBalance;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getWithdrawIngBalance() {
        return withdrawIngBalance;
    }

    public void setWithdrawIngBalance(String withdrawIngBalance) {
        this.withdrawIngBalance = withdrawIngBalance;
    }
}
