/*
 * Stand-in for the maker's com.utils module, which no registry serves: DimenUtils, dp to pixel
 * conversion. Written from the app's callers only.
 */
package com.utils;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    /** Pixels for {@code dp} density-independent pixels on this screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Same as {@link #dp2px(Context, float)}. */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
