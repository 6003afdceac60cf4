/*
 * User profile and statistics: identity fields, several counters kept as ints, money values kept
 * as strings, and a list of flags.
 */
package com.veltemex.network.bean.resultbean;

import java.util.List;

/**
 * 用户信息
 */

public class UserBean {
    private String loginId;
    private String nickName;
    private String headImgUrl;
    private String mobileNo;
    /**
     * Counters are ints, so unset ones read 0.
     */
    private int policyCount;
    private int readCount;
    private int articleCount;
    /**
     * Balance as text, like tradeAmount; parse it before doing arithmetic.
     */
    private String rewardBalance;
    private int shareCount;
    private int tradeCount;
    private String tradeAmount;
    private int inviteCount;
    /**
     * Only the first flag is read; "SHARER" marks a sharer.
     */
    private List<String> userFlag;

    public String getLoginId() {
        return loginId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getPolicyCount() {
        return policyCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getRewardBalance() {
        return rewardBalance;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    /**
     * Returns the stored list itself; check for null and empty before reading index 0.
     */
    public List<String> getUserFlag() {
        return userFlag;
    }
}
