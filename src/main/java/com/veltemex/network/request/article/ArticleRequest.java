package com.veltemex.network.request.article;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.article.MyArticleListResult;
import com.veltemex.network.service.ArticleService;

/**
 * 我的待逛
 */

public class ArticleRequest extends BaseRequest<MyArticleListResult> {
    private ArticleService articleService = new ArticleService();
    private String page;
    public ArticleRequest() {
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * page is read each time the call is built. A change after subscribing therefore affects
     * only later builds.
     */
    @Override
    protected Observable<MyArticleListResult> createObservable() {
        return articleService.getMyArticleList(page);
    }
}
