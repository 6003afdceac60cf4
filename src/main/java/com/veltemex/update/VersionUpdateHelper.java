/*
 * Runs the app's update flow from the UI side: binds to VersionUpdateService, attaches a check
 * callback and a download listener, then starts a version check. The result is reported through
 * CheckCallBack as one of four codes, and it either shows a forced update dialog, an optional one,
 * or nothing, depending on the server flags, showDialogOnStart, a stored "updateCanceled"
 * preference and the static isCanceled flag. A download goes through a Wi‑Fi check, an optional
 * mobile‑data confirmation, a storage permission request, then the service download with a
 * progress dialog. Unbinding is held back while a progress or waiting dialog is showing or the
 * service reports it is downloading.
 */
package com.veltemex.update;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;

import com.orhanobut.logger.Logger;
import com.veltemex.R;
import com.veltemex.view.widget.ConfirmDialog;
import com.veltemex.view.widget.UpdateDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.NetworkUtils;
import com.utils.AndroidUtils;

public class VersionUpdateHelper implements ServiceConnection {
    private Context context;
    private VersionUpdateService service;
    private RxPermissions mRxPermissions;
    /**
     * Set only by the mobile‑data confirmation and never reset, so after one consent every later
     * downloadUpdate call on this helper skips the Wi‑Fi check.
     */
    private boolean isNotWifiContinue = false;

    private UpdateDialog mDialog;
    private ProgressDialog progressDialog;
    /**
     * Result codes handed to CheckCallBack.callBack: no update, update shown, user declined the
     * optional update, or the check request failed.
     */
    public static final int NOT_NEED_UPDATE = 1;
    public static final int NEED_UPDATE = 2;
    public static final int USER_CANCELED = 0;
    public static final int CHECK_FAILED = -1;
    //启动时是否直接显示自动更新对话框
    private boolean showDialogOnStart;
    //检查更新后是否toast信息
    private boolean toastInfo;
    /**
     * Static, so a decline on any helper instance suppresses the optional dialog for every
     * instance in the process until resetCancelFlag is called.
     */
    private static boolean isCanceled;

    private Activity mActivity;

    public void setShowDialogOnStart(boolean showDialogOnStart) {
        this.showDialogOnStart = showDialogOnStart;
    }

    public void setToastInfo(boolean toastInfo) {
        this.toastInfo = toastInfo;
    }

    /**
     * The activity is used only for the permission rationale check; the context is used for
     * binding, dialogs and toasts, and is set to null in onServiceDisconnected.
     */
    public VersionUpdateHelper(Activity activity, Context context, RxPermissions mRxPermissions) {
        this.mActivity = activity;
        this.context = context;
        this.mRxPermissions = mRxPermissions;
    }

    public interface CheckCallBack {

        void callBack(int flag);
    }

    private CheckCallBack checkCallBack;
    public void setCheckCallBack(CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    public void resetCancelFlag() {
        isCanceled = false;
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed; the real work starts in
     * onServiceConnected. A second call while a service is held does nothing, and after
     * onServiceDisconnected the null context blocks any new binding.
     */
    public void startUpdateVersion() {
        Logger.d("startUpdateVersion");
        if (!isWaitForUpdate()&&!isWaitForDownload()) {
            if (service == null && context != null) {
                Intent intent = new Intent(context, VersionUpdateService.class);
                context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                Logger.d("bindService");
            }
        }
    }

    public void stopUpdateVersion() {
        Logger.d("stopUpdateVersion");
        unBindService();
    }

    /**
     * Sets the static decline flag first, so it holds even when the unbind below is skipped
     * because a download is running.
     */
    private void cancel() {
        isCanceled = true;
        unBindService();
    }

    /**
     * All three conditions must be clear to unbind; otherwise the binding is kept and a later call
     * has to retry. Clearing service lets startUpdateVersion bind again.
     */
    private void unBindService() {
        if (!isWaitForUpdate() && !isWaitForDownload()) {
            if (service != null && !service.isDownLoading()) {
                Logger.d("unBindService");
                context.unbindService(this);
                service = null;
            }
        }
    }

    private boolean isWaitForUpdate() {
        return waitForUpdateDialog != null && waitForUpdateDialog.isShowing();
    }

    private boolean isWaitForDownload() {
        return progressDialog != null && progressDialog.isShowing();
    }


    private AlertDialog waitForUpdateDialog;


    /**
     * Reached from downloadUpdate when the device is not on Wi‑Fi and no consent was given yet.
     * The back key cannot close it; the left button just closes it, the right one records consent
     * and calls downloadUpdate again, which now passes the network check.
     */
    private void showNotWifiDownloadDialog() {
        mDialog = new UpdateDialog(context, R.style.CustomDialog);
        mDialog.show();
        mDialog.setTitleVisible(false).setContent("检查到您的网络处于非wifi状态,下载新版本将消耗一定的流量,是否继续下载?")
                .setLeftText("以后再说").setRightText("继续下载").setButtonsVisible(true)
                .setRightColor(R.color.textColorBlue).setCanceledByBack(false);
        mDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                mDialog.cancel();
            }

            @Override
            public void right() {
                mDialog.cancel();
                isNotWifiContinue = true;
                downloadUpdate();
            }
        });
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast works because onBind returns the service's own LocalBinder, which is only
        // reachable within the same process.
        this.service = ((VersionUpdateService.LocalBinder) service).getService();
        this.service.setCheckVersionCallBack(new VersionUpdateService.CheckVersionCallBack() {
            @Override
            public void onSuccess() {
                // The model was filled by the service's subscriber just before onSuccess, with
                // need_update already set from the version code comparison.
                VersionUpdateModel versionUpdateModel = VersionUpdateHelper.this.service.getVersionUpdateModel();
                if (!versionUpdateModel.isNeed_update()) {
                    if (toastInfo)
                    ToastUtils.showToast(context, "暂无新版本");
                    if (checkCallBack != null)
                    checkCallBack.callBack(NOT_NEED_UPDATE);
                    unBindService();
                } else {
                    //如果确定需要强制更新直接显示对话框
                    if (!versionUpdateModel.isMust_update() && !showDialogOnStart) {
                        unBindService();
                    } else {
                        if (checkCallBack != null) {
                            checkCallBack.callBack(NEED_UPDATE);
                        }
                        // The forced dialog shows only the left text, cannot be closed with back,
                        // and is not dismissed when tapped, so it stays up while downloadUpdate
                        // runs.
                        if (versionUpdateModel.isMust_update()) {
                            mDialog = new UpdateDialog(context, R.style.CustomDialog);
                            mDialog.show();
                            mDialog.setTitleVisible(true).setTitle(versionUpdateModel.getTitle()).setContent(versionUpdateModel.getUpdate_message()).setLeftText("立马更新")
                                    .setCanceledByBack(false).setButtonsVisible(false);
                            mDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void left() {
                                    //这里执行直接更新
                                    downloadUpdate();
                                }

                                @Override
                                public void right() {

                                }
                            });
                        } else {
                            // The optional dialog is skipped when either the stored preference or
                            // the static flag records an earlier decline; the service is then
                            // unbound without any callback.
                            if (!SpUtils.getBoolean("updateCanceled",false)&&!isCanceled) {
                                mDialog = new UpdateDialog(context, R.style.CustomDialog);
                                mDialog.show();
                                mDialog.setTitleVisible(true).setTitle(versionUpdateModel.getTitle()).setContent(versionUpdateModel.getUpdate_message()).setLeftText("暂时不更新")
                                        .setRightText("立马更新").setCanceledByBack(false)
                                        .setRightColor(R.color.textColorBlue);
                                mDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void left() {
                                        //终止更新，并保存至sp
                                        mDialog.cancel();
                                        // Declining sets the static flag, tries to unbind, reports
                                        // USER_CANCELED and stores "updateCanceled" through
                                        // SpUtils, so later checks in this and other helpers skip
                                        // the optional dialog.
                                        cancel();
                                        if (checkCallBack != null) {
                                            checkCallBack.callBack(USER_CANCELED);
                                        }
                                        SpUtils.putBoolean("updateCanceled",true);
                                    }

                                    @Override
                                    public void right() {
                                        mDialog.cancel();
                                        downloadUpdate();
                                    }
                                });
                            } else {
                                unBindService();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError() {
                // A failed request toasts only when toastInfo is set, unbinds and reports
                // CHECK_FAILED.
                if (toastInfo)
                ToastUtils.showToast(context, "更新失败，请检查网络设置");
                unBindService();
                if (checkCallBack != null) {
                    checkCallBack.callBack(CHECK_FAILED);
                }
            }
        });

        this.service.setDownLoadListener(new VersionUpdateService.DownLoadListener() {
            @Override
            public void begin() {

            }

            @Override
            public void inProgress(int number) {
                // The value is a percentage from the service, matching the dialog's maximum of
                // 100.
                if (progressDialog != null) {
                    progressDialog.setProgress(number);
                }

            }

            @Override
            public void downLoadLatestSuccess() {
                if (progressDialog != null)
                    progressDialog.cancel();

                // Clearing the downloading flag after starting the installer lets a later
                // unBindService call release the binding.
                VersionUpdateHelper.this.service.installApk(context);
                VersionUpdateHelper.this.service.setDownLoading(false);
            }

            @Override
            public void downLoadLatestFailed() {
                if (progressDialog != null)
                    progressDialog.cancel();
                VersionUpdateHelper.this.service.setDownLoading(false);
            }
        });
        // The check is started only after both listeners are attached, so an early result still
        // reaches them.
        this.service.doCheckUpdateTask();
    }

    /**
     * The dialog is built once and reused on later downloads; it cannot be cancelled by the user
     * and only closes when the download finishes, fails or the service disconnects.
     */
    private void showProgressDialog() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("正在下载更新");
            progressDialog.setMax(100);
        }
        VdsAgent.showDialog(progressDialog);
    }

    /**
     * 开始下载更新
     */
    private void downloadUpdate() {
        //当确定需要更新时，根据当前网络状态显示提示信息; 已同意使用移动网络下载时直接下载
        if (NetworkUtils.isWifi(context) || isNotWifiContinue) {
            // On runtime‑permission platforms, write access is requested because the service saves
            // into the public Downloads directory. The answer arrives asynchronously; on grant the
            // download starts before the progress dialog shows. On denial,
            // shouldShowRequestPermissionRationale is false once the user has chosen not to be
            // asked again, which picks the toast pointing to system settings.
            if (AndroidUtils.needsRuntimePermission()) {
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                service.doDownLoadTask();
                                showProgressDialog();
                            } else {
                                if (mActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ToastUtils.showToast(context,"已拒绝写入外部存储卡权限");
                                } else {
                                    ToastUtils.showToast(context,"获取外部存储卡权限失败，需去系统设置中打开");
                                }
                            }
                        });
            } else {
                // No runtime permission is needed here, so the download starts at once.
                service.doDownLoadTask();
                showProgressDialog();
            }
        } else {
            // Not on Wi‑Fi and no consent yet: ask first, and the dialog's right button re‑enters
            // this method.
            showNotWifiDownloadDialog();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Closes any open dialogs and detaches both listeners so the service holds no references
        // to this helper. The context is also cleared, which stops this helper from binding again.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
        if (waitForUpdateDialog != null && waitForUpdateDialog.isShowing()) {
            waitForUpdateDialog.cancel();
        }
        if (service != null) {
            this.service.setDownLoadListener(null);
            this.service.setCheckVersionCallBack(null);
        }
        this.service = null;
        this.context = null;
    }
}
