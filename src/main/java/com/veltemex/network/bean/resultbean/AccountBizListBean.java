/*
 * Holds one page of account-change records: paging fields come from PageBean, and the records sit
 * in content, null until set.
 */
package com.veltemex.network.bean.resultbean;

import com.veltemex.network.bean.PageBean;

import java.util.List;

/**
 * 账变信息
 */

public class AccountBizListBean extends PageBean {
    private List<AccountBizBean> content;

    public List<AccountBizBean> getContent() {
        return content;
    }

    public void setContent(List<AccountBizBean> content) {
        this.content = content;
    }
}
