/*
 * Stand-in for the maker's com.utils module, which no registry serves: ToastUtils, short toasts
 * from a text or a string resource. Written from the app's callers only.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(Context context, int stringRes) {
        showToast(context, stringRes);
    }

    /** An error message, shown a little longer than the others. */
    public static void showError(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
