package com.veltemex.network.result.article;

import com.veltemex.network.bean.resultbean.ArticleListBean;
import com.network.result.BaseResult;

/**
 * 待逛文章列表
 */
public class ArticleListResult extends BaseResult<ArticleListBean> {
}
