/*
 * Checks the update check on the settings screen and the download it can start. checkForUpdate
 * taps 检查更新 and settles until a dialog or toast appears, and later reads go through the latest
 * dialog. The backend offers 1.1.0, optional by default and forced after forceLatestUpdate. Each
 * test chooses wifi or mobile and grants storage permission or leaves it out before calling
 * checkForUpdate, and these choices decide whether the download starts at once, asks first, or
 * stops at the permission request.
 */
package com.veltemex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltemex.Taps;
import com.veltemex.AppTestCase;
import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.user.SetUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Checking for a new version from the settings, and downloading it. */
public class UpdateTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Taps 检查更新 on the settings screen and waits for the check's answer. */
    private Activity checkForUpdate() {
        Activity setUp = Screens.launch(new Intent(app, SetUpActivity.class));
        Taps.tap(setUp, "检查更新");
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                || ShadowToast.getTextOfLatestToast() != null, 5000);
        return setUp;
    }

    /**
     * Reads a text view in the most recent dialog, so it must be called while the dialog of
     * interest is the latest one.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void onWifi(boolean wifi) {
        // A connected network of type wifi or mobile, installed as the active network on the
        // connectivity shadow.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    @Test
    public void optionalUpdateCanBePutOffAndCheckedAgain() {
        Activity setUp = checkForUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", dialogText(R.id.tv_title));
        assertEquals("暂时不更新", dialogText(R.id.tv_left));
        assertEquals("立马更新", dialogText(R.id.tv_right));
        // need_update is stored once a newer version is found, the flag that drives the NEW badge
        // on the settings screen.
        assertTrue(SpUtils.getBoolean("need_update", false));
        Taps.tap(dialog.getWindow().getDecorView(), "暂时不更新");
        assertFalse(dialog.isShowing());
        // Putting the update off sets updateCanceled, yet a manual check still shows the dialog
        // again.
        assertTrue(SpUtils.getBoolean("updateCanceled", false));
        Taps.tap(setUp, "检查更新");
        assertTrue(Screens.settleUntil(() -> ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals("发现新版本 1.1.0", dialogText(R.id.tv_title));
    }

    @Test
    public void forcedUpdateOnWifiDownloadsAndInstalls() {
        server.forceLatestUpdate();
        onWifi(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        checkForUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立马更新", dialogText(R.id.tv_left));
        // In the forced form the only button is tv_left, labelled 立马更新, and the dialog cannot be
        // cancelled.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_right).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        Taps.tap(dialog.getWindow().getDecorView(), "立马更新");
        // On wifi with the permission granted, the download starts at once under a ProgressDialog.
        assertEquals("正在下载更新", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        Intent install = Screens.awaitNextStarted(10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through the app's content provider under its download path, not as a
        // file URI.
        assertEquals("content://com.veltemex.provider/download/veltemex-1.1.0.apk", install.getDataString());
        // The saved file must have the full 1048576 bytes the backend serves.
        assertEquals(1048576, new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "veltemex-1.1.0.apk").length());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(app.getString(R.string.download_completed), shadowOf(done).getContentText());
        // Tapping the completion notification opens the same APK through ACTION_VIEW.
        Intent tapped = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tapped.getAction());
        assertEquals(install.getData(), tapped.getData());
    }

    @Test
    public void offWifiAsksBeforeDownloadingThenForStorage() {
        onWifi(false);
        Activity setUp = checkForUpdate();
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立马更新");
        // Off wifi, a confirm dialog comes first. Continuing then requests storage permission,
        // which is not granted here, so no progress dialog appears.
        assertTrue(dialogText(R.id.tv_content).contains("非wifi"));
        assertEquals("以后再说", dialogText(R.id.tv_left));
        assertEquals("继续下载", dialogText(R.id.tv_right));
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(setUp).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void forcedUpdateOffWifiCanBeTriedAgainAfterAFailedDownload() throws Exception {
        server.forceLatestUpdate();
        onWifi(false);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        checkForUpdate();
        Dialog forced = ShadowDialog.getLatestDialog();
        Taps.tap(forced.getWindow().getDecorView(), "立马更新");
        stopBackend(); // the download fails
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载");
        Dialog progress = ShadowDialog.getLatestDialog();
        // After the failure the progress dialog must close within 10000 ms, and no install may be
        // started.
        assertTrue(Screens.settleUntil(() -> !progress.isShowing(), 10000));
        assertNull(Screens.nextStarted());
        server = null;
        startBackend();
        // The forced dialog is still usable after the failure, and with the backend back the tap
        // goes straight to the progress dialog without the wifi prompt.
        Taps.tap(forced.getWindow().getDecorView(), "立马更新");
        assertEquals("正在下载更新", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        Intent install = Screens.awaitNextStarted(10000);
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void latestVersionInstalledHasNoUpdate() throws Exception {
        PackageInfo installed = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        // Reporting the installed package as 1.1.0 makes the check answer with a toast instead of
        // a dialog and store need_update as false.
        installed.versionName = "1.1.0";
        installed.versionCode = 2;
        checkForUpdate();
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getBoolean("need_update", true));
    }
}
