/*
 * Stand-in for the maker's com.network module (its Rx helpers), which no registry serves.
 * Written from the callers: every service method wraps its Retrofit call in applySchedulers.
 */
package com.network.utils;

import com.network.exception.ApiException;
import com.network.result.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {

    /** The envelope code of a successful call; any other code is a business error. */
    public static final String SUCCESS_CODE = "200";

    private RxUtils() {
    }

    /**
     * Runs the call on the IO scheduler and delivers on the main thread. A response whose code is
     * not {@link #SUCCESS_CODE} becomes an {@link ApiException} with the server's code and message
     * (e.g. "1001" for a WeChat account without a phone). HTTP errors (e.g. 401) pass unchanged.
     */
    public static <T extends BaseResult> Observable<T> applySchedulers(Observable<T> observable) {
        return observable
                .map(result -> {
                    if (!SUCCESS_CODE.equals(result.getCode())) {
                        throw new ApiException(result.getCode(), result.getMessage());
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
