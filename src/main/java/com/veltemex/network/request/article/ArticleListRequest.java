/*
 * Requests one page of articles for a category. The category and page are stored first and read by
 * createObservable each time a call is built.
 */
package com.veltemex.network.request.article;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.article.ArticleListResult;
import com.veltemex.network.service.ArticleService;

/**
 * 待逛
 */

public class ArticleListRequest extends BaseRequest<ArticleListResult> {
    private ArticleService articleService = new ArticleService();
    private String categoryId; //类别
    private String pageNum;

    public ArticleListRequest() {
    }

    /**
     * Both values are kept as given, null included; set them before subscribe, and a later change
     * affects only later builds.
     */
    public void setCategoryAndPage(String categoryId, String pageNum) {
        this.categoryId = categoryId;
        this.pageNum = pageNum;
    }

    @Override
    protected Observable<ArticleListResult> createObservable() {
        return articleService.getArticleList(categoryId, pageNum);
    }
}
