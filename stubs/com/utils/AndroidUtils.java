/*
 * Stand-in for the maker's com.utils module, which no registry serves: AndroidUtils, checks of the
 * running platform version. Written from the app's callers only.
 */
package com.utils;

import android.os.Build;

public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** Android 4.1 (API 16) or later. */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Android 6.0 (API 23) or later: dangerous permissions are granted at run time. */
    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 7.0 (API 24) or later: no file:// Uri may leave the app, so a content Uri is used. */
    public static boolean needsContentUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Android 7.0 (API 24) or later: files are shared through a FileProvider. */
    public static boolean needsFileProvider() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
