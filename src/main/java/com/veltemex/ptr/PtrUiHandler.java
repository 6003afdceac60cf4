package com.veltemex.ptr;

/**
 * 头部界面回调：复位、准备下拉、开始刷新、刷新完成
 */
public interface PtrUiHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
