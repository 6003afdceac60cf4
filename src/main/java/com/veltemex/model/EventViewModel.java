/*
 * Immutable holder of a single int code that is set once at construction.
 */
package com.veltemex.model;

public class EventViewModel {
    private int mCode;

    public EventViewModel(int mCode) {
        this.mCode = mCode;
    }

    public int getCode() {
        return mCode;
    }
}
