/*
 * Posts a new article: setArticleContent fills one ArticleUpBean owned by this request, and
 * createObservable sends that same bean on each attempt.
 */
package com.veltemex.network.request.article;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.ArticleUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.ArticleService;
import com.network.result.BaseResult;

import java.util.List;

public class PostArticleRequest extends BaseRequest<BaseResult> {
    private ArticleService articleService = new ArticleService();
    private ArticleUpBean article = new ArticleUpBean();

    public PostArticleRequest() {
    }

    /**
     * Overwrites all four fields every time; the image list is stored as passed, so a later change
     * to that list by the caller shows up in the next build.
     */
    public void setArticleContent(List<String> imgUrls, String title, String content, String loginId) {
        article.setImgUrls(imgUrls);
        article.setTitle(title);
        article.setContent(content);
        article.setLoginId(loginId);
    }

    @Override
    protected Observable<BaseResult> createObservable() {
        return articleService.postArticle(article);
    }
}
