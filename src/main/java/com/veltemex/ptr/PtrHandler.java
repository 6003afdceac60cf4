package com.veltemex.ptr;

import android.view.View;

/**
 * 下拉刷新回调
 */
public interface PtrHandler {

    /**
     * 是否允许开始下拉，例如内容已滚动到顶部时
     */
    boolean checkCanRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * 下拉超过头部高度后松手时调用，直到 {@link PtrFrameLayout#refreshComplete()}
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
