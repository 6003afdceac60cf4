package com.veltemex.network.bean;

/**
 * 分页信息
 */

public class PageBean {
    /**
     * Total number of pages. The lists end when it equals the page just loaded.
     */
    private int pages;

    public int getPages() {
        return pages;
    }
}
