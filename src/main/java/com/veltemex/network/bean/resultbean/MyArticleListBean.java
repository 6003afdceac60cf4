/*
 * Holds one page of the user's own article entries: paging fields come from PageBean, and the
 * entries sit in content, null until set.
 */
package com.veltemex.network.bean.resultbean;

import com.veltemex.network.bean.PageBean;

import java.util.List;

/**
 * 我的待逛信息
 */

public class MyArticleListBean extends PageBean {
    private List<MyArticleBean> content;

    public List<MyArticleBean> getContent() {
        return content;
    }

    public void setContent(List<MyArticleBean> content) {
        this.content = content;
    }
}
