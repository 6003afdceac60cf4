/*
 * Stand-in for the maker's com.network module (its result callbacks), which no registry serves.
 * Written from the callers: GenericActivitySubscriber extends it, overriding onNext2/onError2, and
 * the screens' subclasses override onSuccess and onFailure or onError2, always calling super. It
 * is passed to BaseRequest.subscribe(ResultListener), so it is a ResultListener (and no
 * ResultSubscriber).
 */
package com.network;

public class GenericSubscriber<T> implements ResultListener<T> {

    /** A result goes on to onNext2. */
    @Override
    public void onSuccess(T t) {
        onNext2(t);
    }

    /** A failure goes on to onFailure, and from there to onError2. */
    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onError2(e);
    }

    public void onNext2(T t) {
    }

    public void onError2(Throwable e) {
    }
}
