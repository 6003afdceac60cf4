/*
 * Declares a callback reporting whether a back press was consumed, plus one that clears state.
 */
package com.syromex;

public interface BackHandler {
    boolean consumeBack();

    void clearState();
}
