/*
 * Holds one page of article entries: paging fields come from PageBean, and the entries sit in
 * content, null until set.
 */
package com.veltemex.network.bean.resultbean;

import com.veltemex.network.bean.PageBean;

import java.util.List;

/**
 * 待逛信息
 */

public class ArticleListBean extends PageBean {
    private List<ArticleBean> content;

    public List<ArticleBean> getContent() {
        return content;
    }

    public void setContent(List<ArticleBean> content) {
        this.content = content;
    }
}
