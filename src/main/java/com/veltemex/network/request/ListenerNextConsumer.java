/*
 * Adapts a ResultListener to RxJava's item callback: each emitted result, untyped because the
 * Consumer is raw, is passed straight to listener.onSuccess.
 */
package com.veltemex.network.request;

import io.reactivex.functions.Consumer;

import com.network.ResultListener;

final class ListenerNextConsumer implements Consumer {
    private final ResultListener listener;

    private ListenerNextConsumer(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 创建 ListenerNextConsumer
     */
    static Consumer create(ResultListener listener) {
        return new ListenerNextConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        listener.onSuccess(o);
    }
}
