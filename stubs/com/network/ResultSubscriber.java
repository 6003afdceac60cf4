/*
 * Stand-in for the maker's com.network module (its result callbacks), which no registry serves.
 * Written from the callers: BaseRequest.subscribe(ResultSubscriber) delivers each result to onNext
 * and a failure to onError; subclasses (DefaultSubscriber, VersionUpdateService's subscriber)
 * override both and call super.
 */
package com.network;

public abstract class ResultSubscriber<T> {

    public void onNext(T t) {
    }

    public void onError(Throwable e) {
    }
}
