/*
 * RecyclerView that wraps any adapter it is given in an adapter that adds one trailing row: a
 * centered TextView showing loading, end or empty text. The state setters choose that text and
 * re-arm the load-more trigger. onScrolled calls the listener once when the user scrolls down, the
 * state is loading and the list cannot scroll further down. Callers should call setLoading, setEnd
 * or setEmpty after each load so that a later scroll can trigger again. The footer always sits at
 * position inner.getItemCount().
 */
package com.veltemex.loadmore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltemex.R;
import com.utils.DimenUtils;

import java.util.Collections;
import java.util.List;

/**
 * 带底部条目的RecyclerView。底部条目显示加载中、没有更多或暂无数据；
 * 加载中状态下滚动到底部时调用 {@link LoadMoreListener}，每次状态设置后最多调用一次。
 * {@link #getAdapter()} 返回包含底部条目的Adapter（底部条目类型为 {@link #TYPE_FOOTER} 或 {@link #TYPE_EMPTY}）。
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /** 底部条目类型：加载中 / 没有更多 */
    public static final int TYPE_FOOTER = -404;
    /** 底部条目类型：暂无数据 */
    public static final int TYPE_EMPTY = -403;

    /**
     * Only STATE_LOADING lets scrolling call the listener, and STATE_EMPTY also switches the
     * footer's view type to TYPE_EMPTY.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    private static final int STATE_EMPTY = 2;

    private int state = STATE_LOADING;
    /** 已通知加载更多，等待下一次状态设置 */
    private boolean loadMoreCalled;
    private LoadMoreListener loadMoreListener;
    /**
     * Null until setAdapter gets a non-null adapter; setState skips the footer refresh while it is
     * null.
     */
    private FooterAdapter footerAdapter;

    public RecyclerViewWithFooter(Context context) {
        super(context);
    }

    public RecyclerViewWithFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithFooter(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVerticalLinearLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void resetLoadMore() {
        setState(STATE_LOADING);
    }

    public void setLoading() {
        setState(STATE_LOADING);
    }

    public void setEnd() {
        setState(STATE_END);
    }

    public void setEmpty() {
        setState(STATE_EMPTY);
    }

    /**
     * Clearing loadMoreCalled re-arms the trigger. The footer is the last row, so getItemCount() -
     * 1 is its position: with 10 inner items it is 10.
     */
    private void setState(int state) {
        this.state = state;
        loadMoreCalled = false;
        if (footerAdapter != null) {
            footerAdapter.notifyItemChanged(footerAdapter.getItemCount() - 1);
        }
    }

    /**
     * Wraps on every call, so each adapter passed in gets its own observer; passing null clears
     * footerAdapter as well.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * Fires at most once per state setting: dy > 0 limits it to downward scrolls, and
     * canScrollVertically(1) being false means the bottom has been reached.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && state == STATE_LOADING && !loadMoreCalled && loadMoreListener != null
                && !canScrollVertically(1)) {
            // Set before calling out, so further scroll events are ignored until a setter clears
            // it.
            loadMoreCalled = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 在调用者的Adapter后面加一个底部条目
     */
    private final class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter adapter) {
            inner = adapter;
            // Forwards inner changes with unchanged positions, which stay valid because the footer
            // follows every inner item; moves become a full data set change.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With 5 inner items, position 5 is the footer and positions 0 to 4 go to the inner
            // adapter.
            if (position == inner.getItemCount()) {
                return state == STATE_EMPTY ? TYPE_EMPTY : TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An inner view type of -404 or -403 would also get a footer TextView here, so inner
            // adapters need other types.
            if (viewType == TYPE_FOOTER || viewType == TYPE_EMPTY) {
                TextView footer = new TextView(parent.getContext());
                footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                footer.setGravity(Gravity.CENTER);
                int padding = DimenUtils.dp2px(parent.getContext(), 12);
                footer.setPadding(0, padding, 0, padding);
                // ViewHolder is abstract, so an empty anonymous subclass is created.
                return new ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The cast holds because footer rows are always created as TextView.
            if (position == inner.getItemCount()) {
                ((TextView) holder.itemView).setText(state == STATE_LOADING ? R.string.load_more_loading
                        : state == STATE_END ? R.string.load_more_end : R.string.load_more_empty);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }
    }
}
