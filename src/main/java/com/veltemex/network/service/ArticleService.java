/*
 * Wraps the ArticleApi calls for searching, listing and saving articles. Each method forwards its
 * arguments unchanged and returns the API's Observable after RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.ArticleApi;
import com.veltemex.network.bean.uploadbean.ArticleUpBean;
import com.veltemex.network.result.article.ArticleListResult;
import com.veltemex.network.result.article.MyArticleListResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class ArticleService {
  private ArticleApi articleApi = NetworkManager.getInstance().create(ArticleApi.class);

  /**
   * The public name differs from the API's: getArticleList calls searchArticles, with keyword and
   * page passed as raw strings.
   */
  public Observable<ArticleListResult> getArticleList(String keyword, String page) {
    return RxUtils.applySchedulers(articleApi.searchArticles(keyword, page));
  }

  public Observable<MyArticleListResult> getMyArticleList(String page) {
    return RxUtils.applySchedulers(articleApi.getMyArticles(page));
  }

  /**
   * Saving yields only a BaseResult, not the saved article.
   */
  public Observable<BaseResult> postArticle(ArticleUpBean bean) {
    return RxUtils.applySchedulers(articleApi.saveArticle(bean));
  }
}
