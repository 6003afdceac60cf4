/*
 * Settings screen with back, about, version check and logout. onCreate shows the version name and
 * sets a marker's visibility from the stored "need_update" flag. The first update tap builds a
 * single VersionUpdateHelper; later taps reuse it, and onDestroy stops it. Logout goes through a
 * confirm dialog, and confirming removes the stored "account" entry, then opens the login screen
 * as the root of a new task.
 */
package com.veltemex.view.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.SetUpBinding;
import com.veltemex.update.VersionUpdateHelper;
import com.veltemex.view.login.LoginActivity;
import com.veltemex.view.widget.ConfirmDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utils.AppUtils;
import com.utils.SpUtils;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {

    static String classPath = "com/veltemex/view/user/SetUpActivity";

    private SetUpBinding binding;
    private VersionUpdateHelper updateHelper;
    private RxPermissions permissions;
    private ConfirmDialog logoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_up);

        // Built in onCreate because VersionUpdateHelper needs it.
        permissions = new RxPermissions(this);

        binding.headView.setTitleTextResource(R.string.set_up, 0, 0);
        binding.headView.setLeftImageBtnListener(new SetUpBackClickListener(this));
        binding.aboutLayout.setOnClickListener(new SetUpAboutClickListener(this));
        binding.updateLayout.setOnClickListener(new SetUpUpdateClickListener(this));
        binding.versionText.setText(AppUtils.getVersionName(context));
        // Defaults to hidden when "need_update" was never stored.
        binding.subscriptText.setVisibility(SpUtils.getBoolean("need_update", false) ? View.VISIBLE : View.GONE);
        binding.btnLogout.setOnClickListener(new SetUpLogoutClickListener(this));
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onAboutClick(View view) {
        IntentNavigator.startAboutActivity(context);
    }

    final void onUpdateClick(View view) {
        checkUpdate();
    }

    final void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void checkUpdate() {
        // Every manual check clears both the stored "updateCanceled" flag and the helper's own
        // cancel flag. It then turns on the toast and start-dialog options before starting.
        SpUtils.putBoolean("updateCanceled", false);
        // Created lazily on the first tap and reused afterwards; onDestroy only stops it if it
        // exists.
        if (updateHelper == null) {
            updateHelper = new VersionUpdateHelper(this, context, permissions);
        }
        updateHelper.resetCancelFlag();
        updateHelper.setToastInfo(true);
        updateHelper.setShowDialogOnStart(true);
        updateHelper.startUpdateVersion();
    }

    private void logout() {
        SpUtils.remove("account");
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the login screen becomes
        // its root and back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VdsAgent.startActivity(this, intent);
        finish();
    }

    private void showLogoutDialog() {
        // A fresh dialog is built on each tap and replaces the field, which the listener uses to
        // dismiss it.
        logoutDialog = new ConfirmDialog(context, R.style.CustomDialog);
        logoutDialog.show();
        logoutDialog.setTitleVisible(false)
                .setMessage("确认退出吗？")
                .setLeftButtonText("取消")
                .setRightButtonText("退出")
                .setCancelOutside(false)
                .refresh();
        // The left button only dismisses the dialog; the right one dismisses it and then logs out.
        logoutDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                logoutDialog.dismiss();
            }

            @Override
            public void right() {
                logoutDialog.dismiss();
                logout();
            }
        });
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
        if (updateHelper != null) {
            updateHelper.stopUpdateVersion();
        }
    }
}
