package com.veltemex.network.request;

import a.a.f.g;

import com.network.ResultListener;

/**
 * Hands its argument to onError as a Throwable. Registering it for values would throw
 * ClassCastException.
 */
final class ListenerErrorConsumer implements g {
    private final ResultListener listener;

    private ListenerErrorConsumer(ResultListener listener) {
        this.listener = listener;
    }

    static g create(ResultListener listener) {
        return new ListenerErrorConsumer(listener);
    }

    @Override
    public void accept(Object o) {
        listener.onError((Throwable) o);
    }
}
