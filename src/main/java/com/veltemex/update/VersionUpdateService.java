/*
 * A bound service that checks for and downloads app updates. doCheckUpdateTask sends the installed
 * version name through VersionCheckRequest, compares the returned version code with the installed
 * one, stores the need_update result and calls the check callback. doDownLoadTask fetches the APK
 * with RxDownload into the public Downloads directory under the model's app name, forwarding
 * sampled progress to the listener and to a foreground notification. When the download completes,
 * the notification opens the installer, and installApk launches it directly.
 */
package com.veltemex.update;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.veltemex.network.request.user.VersionCheckRequest;
import com.veltemex.network.result.user.VersionResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.ResultSubscriber;
import com.utils.AppUtils;
import com.utils.SpUtils;
import com.utils.AndroidUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VersionUpdateService extends Service {

    private LocalBinder binder = new LocalBinder();
    /**
     * True from the start of doDownLoadTask until the download completes or fails; the helper
     * reads it to keep the binding alive during a download.
     */
    private boolean downLoading;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("onCreate called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy called");
        // Listeners are cleared before the download is disposed, so nothing reaches a helper after
        // the service is destroyed.
        setDownLoadListener(null);
        setCheckVersionCallBack(null);
        downLoading = false;
        cancelDownload();
    }

    /**
     * Disposes any running download, resets the first‑progress flag, removes the notification,
     * leaves the foreground and stops the service.
     */
    private void cancelDownload() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        first = true;
        if (mNotificationManager != null)
            mNotificationManager.cancel(NOTIFICATION_ID);
        stopForeground(true);
        stopSelf();
    }

    public interface CheckVersionCallBack {
        void onSuccess();

        void onError();
    }

    private CheckVersionCallBack checkVersionCallBack;

    public void setCheckVersionCallBack(CheckVersionCallBack checkVersionCallBack) {
        this.checkVersionCallBack = checkVersionCallBack;
    }

    public boolean isDownLoading() {
        return downLoading;
    }

    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }

    /**
     * The installed version code is kept for the comparison in the subscriber. If it is 0 or less,
     * no request is sent and no callback fires, so the helper stays bound with no result.
     */
    public void doCheckUpdateTask() {
        mVersionCode = AppUtils.getVersionCode(this);
        if (mVersionCode > 0) {
            mUpdateUseCase.setVersion(AppUtils.getVersionName(this));
            mUpdateUseCase.subscribe(new VersionUpdateSubscriber());
        }
    }

    private Disposable mDisposable;

    private boolean isStart;

    private final int NOTIFICATION_ID = 100;

    /**
     * Resolved once when the class loads; every download path and install URI is built from it
     * plus the model's app name.
     */
    private static final String DOWNLOAD_SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    private NotificationCompat.Builder mBuilder;

    public void doDownLoadTask() {
        if (mNotificationManager == null)
            mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        if (mBuilder == null)
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        // Reads the model filled by the last check; before any check it is the default empty
        // instance, whose URL is null.
        String url = versionUpdateModel.getDown_url();
        downLoading = true;
        // One download thread, work on the io scheduler, results on the main thread, and
        // sample(100 ms) lets at most one progress update through each 100 ms.
        mDisposable = zlc.season.rxdownload2.RxDownload.getInstance(this).maxThread(1)
                .download(url, versionUpdateModel.getApp_name(), DOWNLOAD_SAVE_PATH)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .sample(100, TimeUnit.MILLISECONDS)
                .subscribe(t -> {
                    Logger.t("PercentNumber").d(t.getPercentNumber());
                    // Neither the notification nor the listener is updated while no listener is
                    // attached, though the download keeps running.
                    if (downLoadListener != null) {
                        //已下载的进度是0，并且还有还没有开始
                        if (t.getPercentNumber()==0&&!isStart) {
                            isStart = true;
                            onDownloadStart();
                        } else {
                            isStart = false;
                            downLoadListener.inProgress((int) t.getPercentNumber());
                            onDownloadNext(t.isChunked, (int) t.getPercentNumber());
                        }
                    }
                }, e -> {
                    // On error, the notification shows failure, the downloading flag is cleared
                    // and the listener is told.
                    Logger.t("updateError").e(e.getMessage());
                    onDownloadFailed();
                    downLoading = false;
                    if (downLoadListener != null) {
                        downLoadListener.downLoadLatestFailed();
                    }
                }, () -> {
                    // On completion, the install notification is posted before the flag is cleared
                    // and the listener runs installApk.
                    onDownloadComplete();
                    downLoading = false;
                    if (downLoadListener != null) {
                        downLoadListener.downLoadLatestSuccess();
                    }
                });
    }

    private VersionCheckRequest mUpdateUseCase = new VersionCheckRequest();
    private NotificationManager mNotificationManager;

    private int mVersionCode;

    private final class VersionUpdateSubscriber extends ResultSubscriber<VersionResult> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (checkVersionCallBack != null)
                checkVersionCallBack.onError();
        }

        @Override
        public void onNext(VersionResult updateResult) {
            super.onNext(updateResult);

            versionUpdateModel = updateResult.getData();
            //需要更新
            if (versionUpdateModel.getVersion_code() > mVersionCode) {
                versionUpdateModel.setNeed_update(true);
                SpUtils.putBoolean("need_update",true);
                if (checkVersionCallBack != null)
                    checkVersionCallBack.onSuccess();
            } else {
                versionUpdateModel.setNeed_update(false);
                SpUtils.putBoolean("need_update",false);
                if (checkVersionCallBack != null)
                    checkVersionCallBack.onSuccess();
            }
        }
    }

    /**
     * Starts as a non‑null empty instance and is replaced by the server data on each successful
     * check.
     */
    private VersionUpdateModel versionUpdateModel = new VersionUpdateModel();

    private DownLoadListener downLoadListener;

    public interface DownLoadListener {

        /**
         * 更新下载尚未开始时
         */
        void begin();

        /**
         * 更新下载进度中,
         */
        void inProgress(int number);

        /**
         * 更新下载完成
         */
        void downLoadLatestSuccess();

        /**
         * 更新下载出现错误
         */
        void downLoadLatestFailed();
    }

    public VersionUpdateModel getVersionUpdateModel() {
        return versionUpdateModel;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /**
     * Gives bound clients in the same process direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public VersionUpdateService getService() {
            return VersionUpdateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Set false by the first progress notification and reset by cancelDownload.
     */
    private boolean first = true;

    /**
     * Shows an indeterminate progress bar and moves the service to the foreground with this
     * notification ID.
     */
    private void onDownloadStart() {
        mBuilder
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.download_prepare))
                .setSmallIcon(R.mipmap.notification)
                .setLargeIcon(BitmapFactory.decodeResource(VeltemexApplication.getInstance().getResources(), R.mipmap.logo))
                .setProgress(0, 0, true);
        startForeground(NOTIFICATION_ID, mBuilder.build());
    }


    /**
     * indeterminate comes from the download's chunked flag, so a chunked transfer gets an
     * indeterminate bar instead of a percentage.
     */
    private void onDownloadNext(boolean indeterminate, int progress) {
        if (!indeterminate) {
            if (first) {
            }
        }
        mBuilder
                .setContentText(getString(R.string.download_started))
                .setSmallIcon(R.mipmap.notification)
                .setLargeIcon(BitmapFactory.decodeResource(VeltemexApplication.getInstance().getResources(), R.mipmap.logo))
                .setAutoCancel(true)
                .setProgress(100, progress, indeterminate);
        first = false;
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

    /**
     * Replaces the progress bar with a plain failure text under the same notification ID.
     */
    private void onDownloadFailed() {
        mBuilder
                .setContentText(getString(R.string.download_failed))
                .setSmallIcon(R.mipmap.notification)
                .setLargeIcon(BitmapFactory.decodeResource(VeltemexApplication.getInstance().getResources(), R.mipmap.logo))
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * 定制通知构建
     * 1、点击安装；
     */
    private void onDownloadComplete() {
        // stopForeground(true) removes the foreground notification, and the same ID is then posted
        // again as a normal notification that opens the installer when tapped.
        stopForeground(true);
        mBuilder
                .setSmallIcon(R.mipmap.notification)
                .setLargeIcon(BitmapFactory.decodeResource(VeltemexApplication.getInstance().getResources(), R.mipmap.logo))
                .setContentText(getString(R.string.download_completed))
                .setContentIntent(getDefaultIntent())
                .setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Uses the same path the download wrote to; a FileProvider URI with authority package name +
     * ".provider" is used where AndroidUtils requires it, otherwise a file URI.
     * FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with request code 1.
     */
    private PendingIntent getDefaultIntent() {
        Uri uri;
        if (AndroidUtils.needsFileProvider()) {
            uri = FileProvider.getUriForFile(this, getApplicationContext()
                    .getPackageName() + ".provider", new File(
                    DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        } else {
            uri = Uri.fromFile(new File(
                    DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the same URI as getDefaultIntent and starts the package installer from the caller's
     * context; NEW_TASK lets it start from a non‑activity context.
     */
    public void installApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (AndroidUtils.needsFileProvider()) {
            uri = FileProvider.getUriForFile(this, getApplicationContext()
                    .getPackageName() + ".provider", new File(
                    DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        } else {
            uri = Uri.fromFile(new File(
                    DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        VdsAgent.startActivity(context,intent);
    }
}
