/*
 * Adapts a ResultListener to RxJava's error callback: the raw Consumer casts each received object
 * to Throwable and hands it to listener.onError.
 */
package com.veltemex.network.request;

import io.reactivex.functions.Consumer;

import com.network.ResultListener;

final class ListenerErrorConsumer implements Consumer {
    private final ResultListener listener;

    private ListenerErrorConsumer(ResultListener listener) {
        this.listener = listener;
    }

    static Consumer create(ResultListener listener) {
        return new ListenerErrorConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        listener.onError((Throwable) o);
    }
}
