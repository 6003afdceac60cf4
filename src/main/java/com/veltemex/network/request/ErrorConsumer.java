/*
 * Adapts a ResultSubscriber to RxJava's error callback: the raw Consumer casts each received
 * object to Throwable and passes it to onError.
 */
package com.veltemex.network.request;

import io.reactivex.functions.Consumer;

import com.network.ResultSubscriber;

final class ErrorConsumer implements Consumer {

    private final ResultSubscriber callback;

    private ErrorConsumer(ResultSubscriber callback) {
        this.callback = callback;
    }

    static Consumer create(ResultSubscriber callback) {
        return new ErrorConsumer(callback);
    }

    @Override
    public void accept(Object o) {
        callback.onError((Throwable) o);
    }
}
