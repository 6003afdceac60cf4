package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.ArticleUpBean;
import com.veltemex.network.result.article.ArticleListResult;
import com.veltemex.network.result.article.MyArticleListResult;
import com.network.result.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 文章接口
 */
public interface ArticleApi {

    /**
     * 保存文章
     */
    @POST("/api/user/article/save")
    Observable<BaseResult> saveArticle(@Body ArticleUpBean bean);

    /**
     * 获取我的文章
     */
    @GET("/api/my/articles/list")
    Observable<MyArticleListResult> getMyArticles(@Query("page") String page);

    /**
     * 按关键字搜索文章
     */
    @GET("/api/public/article/queryListFromIndex")
    Observable<ArticleListResult> searchArticles(@Query("keyword") String word,@Query("page") String page);
}
