package com.github.markzhai.recyclerview;

/**
 * Variable ids read by the markzhai adapter (BaseViewAdapter.onBindViewHolder sets BR.item and
 * BR.presenter on each row binding). Ids are global, so these equal com.veltemex.BR.item and
 * com.veltemex.BR.presenter, the ids the app's row bindings accept.
 */
public class BR {
    public static final int item = com.veltemex.BR.item;
    public static final int presenter = com.veltemex.BR.presenter;
}
