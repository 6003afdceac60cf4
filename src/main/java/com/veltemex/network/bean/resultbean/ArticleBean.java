/*
 * Read-only holder for an article entry, filled only through its fields; the nested author and
 * count objects may be absent.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 待逛文章
 */

public class ArticleBean {
    private int id;
    private String title;
    private String mainImgUrl;
    /**
     * Can be null.
     */
    private Author author;
    /**
     * Can be null.
     */
    private Count count;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    /**
     * Check for null before reading the nickname or avatar.
     */
    public Author getAuthor() {
        return author;
    }

    public Count getCount() {
        return count;
    }

    /**
     * 作者
     */
    public static class Author {
        private String nickName;
        private String headImgUrl;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }

    /**
     * 点赞数和评论数
     */
    public static class Count {
        /**
         * Plain ints, so counts that were never set read 0.
         */
        private int praiseCount;
        private int commentCount;

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
