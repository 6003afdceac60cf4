/*
 * Base activity for the app's screens. Each instance registers itself with VeltemexApplication in
 * onCreate and removes itself in onDestroy. It keeps one LoadingDialog, created lazily and reused
 * by showLoading and hideLoading. It turns API errors into toast text through ErrorMessageFactory
 * and can dim and then restore the window. Subclasses that override the lifecycle methods must
 * call super, or the registration, status bar colour and dialog cleanup will not run.
 */
package com.veltemex.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.veltemex.VeltemexApplication;
import com.veltemex.network.error.ErrorMessageFactory;
import com.veltemex.view.widget.LoadingDialog;
import com.network.exception.ApiException;
import com.network.exception.ErrorBundle;
import com.utils.ToastUtils;
import com.utils.WindowUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both fields point at this activity once onCreate has run and are null before that.
     */
    protected Context context;
    protected Activity activity;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        VeltemexApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The colour is applied on every resume rather than once in onCreate, so it is set again
        // each time the screen comes back to the foreground.
        WindowUtils.setStatusBarColor(this, android.R.color.black);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any showing dialog is cancelled before the activity unregisters, so a dialog still open
        // at destruction goes with the screen.
        hideLoading();
        VeltemexApplication.getInstance().removeActivity(this);
    }

    public void showLoading() {
        // The dialog is built on first use and then reused, so repeated calls show the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // If showLoading was never called there is no dialog, and this does nothing.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void showErrorMessage(ApiException error) {
        String errorMessage = ErrorMessageFactory.getErrorMessage(this, error.getCode());
        // When the factory returns null or an empty string, no toast is shown.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(this, errorMessage);
        }
    }

    public void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory.getErrorMessage(this, errorBundle.getException());
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(this, errorMessage);
        }
    }

    //设置背景透明度
    public void setWindowAlpha(float alpha) {
        // Changed attributes only take effect once they are passed back through setAttributes. For
        // example, 0.5f makes the window half transparent and turns on dimming behind it, and
        // resetWindowAlpha undoes both.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //恢复透明度
    public void resetWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
