/*
 * Calls the activity's resetWindowAlpha whenever the popup it is set on is dismissed;
 * SharePopupWindow installs one through the create factory.
 */
package com.veltemex.view.widget;

import android.widget.PopupWindow;

import com.veltemex.base.BaseActivity;

final class ActivityDismissListener implements PopupWindow.OnDismissListener {

    private final BaseActivity activity;

    private ActivityDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the plain interface type, and the private constructor leaves this factory as the
     * only way to build one.
     */
    static PopupWindow.OnDismissListener create(BaseActivity activity) {
        return new ActivityDismissListener(activity);
    }

    @Override
    public void onDismiss() {
    	activity.resetWindowAlpha();
    }
}
