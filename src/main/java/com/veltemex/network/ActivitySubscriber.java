/*
 * Rx subscriber for screens hosted by a BaseActivity. On error it runs the parent handling, then
 * hides the loading indicator and shows the error.
 */
package com.veltemex.network;

import android.app.Activity;

import com.veltemex.base.BaseActivity;
import com.network.DefaultSubscriber;
import com.network.exception.ErrorBundle;

/**
 * 出错时隐藏加载框并在Activity中显示错误信息
 */
public class ActivitySubscriber<T> extends DefaultSubscriber<T> {

    protected BaseActivity activity;

    public ActivitySubscriber(Activity activity) {
        // Any Activity that is not a BaseActivity throws ClassCastException here.
        this.activity = (BaseActivity) activity;
    }

    @Override public void onError(final Throwable e) {
        super.onError(e);
        if (activity != null) {
            activity.hideLoading();
            // The cast requires an Exception, so a Throwable that is only an Error throws here.
            activity.showErrorMessage(new ErrorBundle((Exception) e));
        }
    }

    @Override public void onNext(T t) {
        super.onNext(t);
    }
}
