/*
 * The user's own article with its engagement counts, creation time string and review status, all
 * read through getters.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 我的待逛文章
 */

public class MyArticleBean {
    private int id;
    private String title;
    /**
     * Counts are ints and read 0 when never set.
     */
    private int praiseCount;
    private int commentCount;
    private int shareCount;
    private String gmtCreated;
    /**
     * AUDITING, AUDITED or FAILED.
     */
    private String statusCode;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
