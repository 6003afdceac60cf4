/*
 * Stand-in for the maker's com.utils module, which no registry serves: AppUtils, the app's version
 * and the manifest's meta-data. Written from the app's callers only.
 */
package com.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppUtils {

    /** Manifest meta-data naming the distribution channel. */
    private static final String CHANNEL_KEY = "CHANNEL_VALUE";

    private AppUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** versionCode of the manifest. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /** versionName of the manifest. */
    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * Value of the {@code <meta-data>} named {@code key} in the manifest's {@code <application>},
     * or null when there is none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The distribution channel: the {@code CHANNEL_VALUE} meta-data. */
    public static String getChannel(Context context) {
        return getMetaData(context, CHANNEL_KEY);
    }
}
