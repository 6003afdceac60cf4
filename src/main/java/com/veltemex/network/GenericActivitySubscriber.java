/*
 * The same error handling as ActivitySubscriber, built on GenericSubscriber's onError2/onNext2
 * hooks. It hides loading and shows an ErrorBundle on failure.
 */
package com.veltemex.network;

import android.app.Activity;

import com.veltemex.base.BaseActivity;
import com.network.GenericSubscriber;
import com.network.exception.ErrorBundle;

/**
 * 出错时隐藏加载框并在Activity中显示错误信息
 */
public class GenericActivitySubscriber<T> extends GenericSubscriber<T> {

    protected BaseActivity activity;

    public GenericActivitySubscriber(Activity activity) {
        // The caller must pass a BaseActivity, or this cast throws.
        this.activity = (BaseActivity) activity;
    }

    @Override public void onError2(final Throwable e) {
        super.onError2(e);
        // A null activity skips the UI steps; parent handling still runs.
        if (activity != null) {
            activity.hideLoading();
            activity.showErrorMessage(new ErrorBundle((Exception) e));
        }
    }

    @Override public void onNext2(T t) {
        super.onNext2(t);
    }
}
