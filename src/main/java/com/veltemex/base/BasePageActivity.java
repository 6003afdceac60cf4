/*
 * Base for activities with pull-to-refresh and load-more paging. ptrHandler sets page back to 1 on
 * a refresh and loadMoreListener increments it, and both then call the subclass's loadData, which
 * reads page. Unlike BasePageFragment, this class does not attach the handler or the listener to
 * any view itself.
 */
package com.veltemex.base;

import android.os.Bundle;
import android.view.View;

import com.veltemex.loadmore.LoadMoreListener;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.PtrHandler;
import com.veltemex.ptr.PtrHelper;
import com.veltemex.view.widget.ProgressLayout;

/**
 * @Description: 上拉加载 下拉刷新基类
 */
public abstract class BasePageActivity extends BaseActivity {

    public int page = 1;
    /**
     * While true, checkCanRefresh refuses every pull whatever the content position. Nothing in
     * this class sets it.
     */
    public boolean refreshLocked = false;

    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        if (refreshLocked) {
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
            return BasePageActivity.this.checkCanRefresh(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // page is reset before loadData so the refresh asks for the first page. The list's
            // load-more state is reset only after the request has started.
            page = 1;
            loadData();
            if (getRecyclerView() != null) {
                getRecyclerView().resetLoadMore();
            }
        }
    };

    public LoadMoreListener loadMoreListener = () -> {
        // For example, after page 1 the next load-more asks for page 2. No upper limit is checked
        // here.
        page++;
        loadData();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Load Data
    protected abstract void loadData();

}
