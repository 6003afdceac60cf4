/*
 * Callback a list calls when it should load its next batch.
 */
package com.veltemex.loadmore;

/**
 * 上拉加载更多回调
 */
public interface LoadMoreListener {

    void onLoadMore();
}
