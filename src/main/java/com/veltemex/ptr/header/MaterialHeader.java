package com.veltemex.ptr.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.PtrUiHandler;
import com.utils.DimenUtils;

/**
 * 下拉刷新头部：居中的圆形进度条，高 60dp。既是头部View，也是 {@link PtrUiHandler}。
 */
public class MaterialHeader extends FrameLayout implements PtrUiHandler {

    private final ProgressBar progressBar;

    public MaterialHeader(Context context) {
        super(context);
        int size = DimenUtils.dp2px(context, 32);
        int padding = DimenUtils.dp2px(context, 14);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.INVISIBLE);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
