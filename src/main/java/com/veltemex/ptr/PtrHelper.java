package com.veltemex.ptr;

import android.view.View;

public final class PtrHelper {

    private PtrHelper() {
    }

    /**
     * 内容已滚动到顶部时可以下拉
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
