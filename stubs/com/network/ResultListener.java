/*
 * Stand-in for the maker's com.network module (its result callbacks), which no registry serves.
 * Written from the callers: BaseRequest.subscribe(ResultListener) delivers each result to
 * onSuccess and a failure to onError.
 */
package com.network;

public interface ResultListener<T> {

    void onSuccess(T t);

    void onError(Throwable e);
}
