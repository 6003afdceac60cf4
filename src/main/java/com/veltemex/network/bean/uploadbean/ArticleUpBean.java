/*
 * Request body for publishing an article: callers set the image keys, title, content and login id,
 * and there are no getters.
 */
package com.veltemex.network.bean.uploadbean;

import java.util.List;

/**
 * 发布文章
 */

public class ArticleUpBean {
    /**
     * OSS object keys of the uploaded images, not URLs.
     */
    private List<String> imgUrls;
    private String title;
    private String content;
    private String loginId;

    /**
     * Stores the list reference as given.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
