/*
 * Fragment base that ties together pull-to-refresh, load-more paging and a ProgressLayout showing
 * loading, empty, error or content. onActivityCreated attaches ptrHandler and loadMoreListener. A
 * refresh sets page to 1 and clears keyword, a load-more increments page, and both call the
 * subclass's loadData. startLoading sets refreshing and may show the loading state;
 * handleLoadResult and handleLoadError update the layout, end the refresh header and clear
 * refreshing. Empty, retry and network-error views send their clicks through small listener
 * classes back to reload or loadData.
 */
package com.veltemex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltemex.loadmore.LoadMoreListener;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.PtrHandler;
import com.veltemex.ptr.PtrHelper;
import com.veltemex.view.widget.LoadingDialog;
import com.veltemex.view.widget.ProgressLayout;
import com.syromex.BaseFragment;
import com.utils.NetworkUtils;

/**
 * @Description: 上拉加载 下拉刷新基类
 */
public abstract class BasePageFragment extends BaseFragment {

    public int page = 1;
    public String keyword = "";
    /**
     * startLoading sets this and the result, empty and error handlers clear it. While it is true,
     * checkCanRefresh blocks a new pull.
     */
    public boolean refreshing = false;
    /**
     * Starts true so the first page-1 load shows the full loading state. startLoading clears it,
     * and an empty first page sets it back to true.
     */
    public boolean firstLoad = true;
    public View contentView;

    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        if (refreshing) {
            return false;
        }
        return PtrHelper.checkContentCanBePulledDown(frame, content, header);
    }

    protected abstract PtrFrameLayout getPtrFrameLayout();

    protected abstract RecyclerViewWithFooter getRecyclerView();

    protected abstract ProgressLayout getProgressLayout();

    public PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
            return BasePageFragment.this.checkCanRefresh(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            page = 1;
            keyword = "";
            loadData();
            if (getRecyclerView() != null) {
                getRecyclerView().resetLoadMore();
            }
        }
    };

    public LoadMoreListener loadMoreListener = () -> {
        page++;
        loadData();
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getPtrFrameLayout must be non-null here, while the recycler view is optional.
        getPtrFrameLayout().setPtrHandler(ptrHandler);
        if (getRecyclerView() != null) {
            getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        }
    }

    /**
     * The field is replaced as well as registered, so later code reading ptrHandler sees the new
     * handler.
     */
    protected void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
        getPtrFrameLayout().setPtrHandler(ptrHandler);
    }

    protected void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Unlike onActivityCreated, this does not check whether getRecyclerView returns null.
        getRecyclerView().setOnLoadMoreListener(this.loadMoreListener);
    }

    //设置没有数据显示的文本
    public void setNoDataText(CharSequence charSequence) {
        getProgressLayout().setNoDataText(charSequence);
    }

    /**
     * Reload data
     */
    public void reload() {
        loadData();
    }

    /**
     * Show an empty state
     */
    protected void showEmptyState() {
        if (getProgressLayout() != null) {
            getProgressLayout().showEmpty(new EmptyClickListener(this));
        }
        // Later pages come from load-more rather than the pull header, so only page 1 completes
        // the refresh.
        if (page == 1) {
            getPtrFrameLayout().refreshComplete();
        }
        refreshing = false;
    }

    /**
     * Package-private so that EmptyClickListener can reach it.
     */
    final void onEmptyClick(View v) {
        reload();
    }

    /**
     * Handle load result
     */
    protected void handleLoadResult() {
        RecyclerView.Adapter adapter = getRecyclerView() != null ? getRecyclerView().getAdapter() : null;
        // 没有条目，或只有一个类型为 TYPE_FOOTER / TYPE_EMPTY 的条目时视为空
        if (page == 1 && getRecyclerView() != null && (adapter != null) && (adapter.getItemCount() == 0 || (adapter.getItemCount() == 1 && (adapter.getItemViewType(0) ==
                RecyclerViewWithFooter.TYPE_FOOTER || adapter.getItemViewType(0) == RecyclerViewWithFooter.TYPE_EMPTY)))) {
            firstLoad = true;
            showEmptyState();
        } else {
            if (getProgressLayout() != null) {
                getProgressLayout().showContent();
            }
            if (page == 1) {
                getPtrFrameLayout().refreshComplete();
            }
            refreshing = false;
        }
    }

    protected void handleLoadError() {
        refreshing = false;
        // Unlike the result path, the refresh header is completed for every page.
        getPtrFrameLayout().refreshComplete();

        // Errors on later pages keep the existing list on screen. Only page 1 switches to an error
        // view: the retry view when the device is connected, and the network-error view when it is
        // not.
        if (page == 1 && getProgressLayout() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                getProgressLayout().showError(new RetryClickListener(BasePageFragment.this));
            } else {
                getProgressLayout().showNetworkError(new ErrorClickListener(BasePageFragment.this));
            }
        }
    }

    final void onRetryClick(View v) {
        loadData();
    }

    final void onErrorClick(View v) {
        loadData();
    }

    protected void startLoading() {
        refreshing = true;
        // For example, the first load on page 1 shows the loading state. A later pull refresh does
        // not, because firstLoad is false, and relies on the pull header instead.
        if (page == 1 && firstLoad && getProgressLayout() != null) {
            getProgressLayout().showLoading();
        }
        firstLoad = false;
    }

    // Load Data
    protected abstract void loadData();

    /**
     * This dialog is separate from BaseActivity's. It is built with the context given to the first
     * showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

}
