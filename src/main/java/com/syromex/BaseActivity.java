/*
 * Base activity that ties each lifecycle step to the ActivityStackManager singleton: register on
 * create, resumed and paused on resume and pause, unregister on destroy. It also toggles
 * fullscreen and manages a background drawable. The background goes on a chosen view or, when none
 * is set, on the window's decor view, and on destroy it is cleared and the view reference dropped.
 * Subclasses can supply an exit animation through getExitAnimRes, and it is played after finish.
 */
package com.syromex;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syromex.backstack.AbstractActivity;
import com.utils.AndroidUtils;

public abstract class BaseActivity extends AbstractActivity {

    private View backgroundView;

    protected void addFragment(int viewId, Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager
                .beginTransaction();
        // Added without a back-stack entry, so FragmentStack does not track this fragment; plain
        // commit throws if called after the activity has saved its state.
        fragmentTransaction.add(viewId, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().register(this);
    }

    /**
     * 设置承载背景的View; 为null时使用DecorView. 页面销毁时会清除该View的背景.
     *
     * @param keepBackgroundView 承载背景的View
     */
    protected void setBackgroundView(View keepBackgroundView) {
        this.backgroundView = keepBackgroundView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStackManager.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStackManager.getInstance().onActivityPaused(this);
    }

    /**
     * 设置全屏属性.
     */
    protected void setFullScreen(boolean isFullScreen) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFullScreen) {
            // OR sets only the fullscreen bit and AND with the complement clears only that bit, so
            // other window flags keep their values.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().unregister(this);
        // Passing null removes the drawable from the same view setBackground used, so it is not
        // left attached to that view after destroy.
        applyBackground(backgroundView != null ? backgroundView : getWindow().getDecorView(),
                null);
        backgroundView = null;
    }

    public void setBackground(@Nullable Drawable drawable) {
        View view = backgroundView != null ? backgroundView : getWindow().getDecorView();
        applyBackground(view, drawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyBackground(@Nullable View targetView, Drawable backgroundDrawable) {
        if (targetView != null) {
            // View.setBackground exists from API 16; older versions take the deprecated
            // setBackgroundDrawable, which has the same effect.
            if (AndroidUtils.hasJellyBean()) {
                targetView.setBackground(backgroundDrawable);
            } else {
                targetView.setBackgroundDrawable(backgroundDrawable);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Only a positive resource id is used; with the default 0 the system transition is left
        // alone. The enter slot is 0, so only this activity's exit animates.
        if (getExitAnimRes() > 0) {
            overridePendingTransition(0, getExitAnimRes());
        }
    }

    protected int getExitAnimRes() {
        return 0;
    }

}
