/*
 * Overlays one state on the children declared in the layout: loading shows a spinner, while empty,
 * error and no network show a message that takes the retry listener. The spinner and message view
 * are added on first use, and each call shows or hides the layout's own children: they are visible
 * only when neither a spinner nor a message is shown.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltemex.R;

/**
 * 状态布局：在布局中的内容之上显示加载中、空数据、加载失败或无网络；
 * 后三种状态点击提示文字时调用传入的监听器（重试）。
 */
public class ProgressLayout extends FrameLayout {

    private ProgressBar progressBar;
    private TextView stateText;
    /**
     * Null means showEmpty uses the default empty text from resources.
     */
    private CharSequence noDataText;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showState(true, null, null);
    }

    public void showContent() {
        showState(false, null, null);
    }

    public void showEmpty(OnClickListener listener) {
        showState(false, noDataText != null ? noDataText : getContext().getString(R.string.progress_empty), listener);
    }

    public void showError(OnClickListener listener) {
        showState(false, getContext().getString(R.string.progress_error), listener);
    }

    public void showNetworkError(OnClickListener listener) {
        showState(false, getContext().getString(R.string.progress_network_error), listener);
    }

    /**
     * 空数据时显示的文本
     */
    public void setNoDataText(CharSequence noDataText) {
        this.noDataText = noDataText;
    }

    /**
     * Example: showLoading() passes loading true and no text, so the content children and the
     * message are hidden and only the spinner shows.
     */
    private void showState(boolean loading, CharSequence text, OnClickListener listener) {
        // Both overlay views are created together, so a null progressBar means this is the first
        // call; being added last, they draw above the content.
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            stateText = new TextView(getContext());
            stateText.setGravity(Gravity.CENTER);
            addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        boolean content = !loading && text == null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child other than the two overlay views counts as content, including any added
            // after the first call.
            if (child != progressBar && child != stateText) {
                child.setVisibility(content ? View.VISIBLE : View.GONE);
            }
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        stateText.setText(text);
        // Passing the listener each time also clears an old retry listener when showLoading or
        // showContent passes null.
        stateText.setOnClickListener(listener);
    }
}
