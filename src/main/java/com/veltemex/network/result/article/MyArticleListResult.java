package com.veltemex.network.result.article;

import com.veltemex.network.bean.resultbean.MyArticleListBean;
import com.network.result.BaseResult;

/**
 * 我的待逛文章列表
 */
public class MyArticleListResult extends BaseResult<MyArticleListBean> {
}
