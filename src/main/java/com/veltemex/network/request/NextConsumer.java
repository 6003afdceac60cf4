/*
 * Adapts a ResultSubscriber to RxJava's item callback: each emitted result, untyped because the
 * Consumer is raw, is passed straight to callback.onNext.
 */
package com.veltemex.network.request;

import io.reactivex.functions.Consumer;

import com.network.ResultSubscriber;

final class NextConsumer implements Consumer {
    private final ResultSubscriber callback;

    private NextConsumer(ResultSubscriber callback) {
        this.callback = callback;
    }

    /**
     * 创建 NextConsumer
     */
    static Consumer create(ResultSubscriber callback) {
        return new NextConsumer(callback);
    }

    @Override
    public void accept(Object o) {
        callback.onNext(o);
    }
}
