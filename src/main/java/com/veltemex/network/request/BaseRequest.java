/*
 * Base for the app's network calls: a subclass supplies createObservable, and subscribe runs it on
 * an IO thread and delivers the outcome on the Android main thread to either a ResultSubscriber or
 * a ResultListener. When a call fails with HTTP 401, the stored refresh token is sent to the login
 * API. A reply that has a token stores the new tokens, and the call is rebuilt and retried. A
 * reply without a token sends the user to login and cancels the request. The single disposable
 * field links subscribe to dispose.
 */
package com.veltemex.network.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.veltemex.VeltemexApplication;
import com.veltemex.network.api.LoginApi;
import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.network.result.login.TokenResult;
import com.veltemex.view.main.MainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.network.ResultListener;
import com.network.ResultSubscriber;
import com.network.manager.NetworkManager;
import com.utils.SpUtils;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

/**
 * T is the result type that the subclass's call emits; one instance holds one live subscription at
 * a time.
 */
public abstract class BaseRequest<T> {
    /**
     * Starting from an empty disposable lets dispose() run before any subscribe without a null
     * check; each subscribe overwrites it, so dispose() cancels only the latest subscription.
     */
    private Disposable disposable = Disposables.empty(); // 订阅管理类，将观察者与被观察者绑定，用于取消订阅，防止内存泄漏

    protected Observer<T> subject;

    /**
     * Called afresh for every attempt, including each retry after a token refresh, so subclasses
     * read their parameters at this moment rather than when they are constructed.
     */
    protected abstract Observable<T> createObservable();

    protected BaseRequest() {
    }

    @SuppressLint("CheckResult")
    public void subscribe(final ResultSubscriber<T> subscriber) {
        // Wrapping createObservable in just().flatMap() defers it: retryWhen resubscribes
        // upstream, which rebuilds the call. For example, a 401 followed by a refresh that returns
        // a token stores the tokens, and the refresh item triggers a resubscribe. createObservable
        // then runs again, and a 500 on that second try reaches onError. No retry limit is set, so
        // each further 401 starts another refresh.
        Observable<T> observable =
                Observable.just(new Object()).flatMap(o -> createObservable())
                        .retryWhen(errors -> errors.flatMap(throwable -> {
                            // Only an HTTP 401 leads to a refresh. Every other status, and any
                            // failure that is not an HttpException, is passed on unchanged through
                            // Observable.error.
                            if (throwable instanceof HttpException) {
                                HttpException httpException = (HttpException) throwable;
                                int code = httpException.code();
                                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) { // token过期
                                    // Returning the refresh stream makes its item the retry
                                    // signal; if the refresh call itself fails, that error ends
                                    // the whole stream and goes to the error consumer. The refresh
                                    // token is read from the account store, with an empty default.
                                    return NetworkManager.getInstance()
                                            .create(LoginApi.class)
                                            .refreshToken(SpUtils.get("refresh_token", "", "account"))
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.schedulers.Schedulers.io())
                                            .doOnNext(new Consumer<TokenResult>() {
                                                @Override
                                                public void accept(TokenResult result) throws Exception {
                                                    // A refresh result with code "1008", or any other
                                                    // that brings no token, clears the account data and
                                                    // opens MainActivity in the login scene. It then
                                                    // disposes this request, so the callback gets
                                                    // nothing further.
                                                    if (result.getCode().equals("1008") || result.data == null) {
                                                        SpUtils.clear("account"); // 清除用户数据
                                                        // 跳转到主界面并进入登录页
                                                        Intent intent = new Intent(VeltemexApplication.getInstance(), MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("scene", "login");
                                                        VdsAgent.startActivity(VeltemexApplication.getInstance(), intent);
                                                        // dispose() acts on the subscription stored by
                                                        // subscribe, so the whole outer chain is cancelled,
                                                        // not just the refresh call.
                                                        dispose();
                                                    } else {
                                                        // These writes happen in doOnNext, before the item
                                                        // reaches retryWhen, so the new tokens are stored
                                                        // before the retried call is built.
                                                        TokenBean tokenBean = result.data;
                                                        SpUtils.put("token_type", tokenBean.getTokenType(), "account");
                                                        SpUtils.put("access_token", tokenBean.getValue(), "account");
                                                        SpUtils.put("refresh_token", tokenBean.getRefreshToken().getValue(), "account");
                                                    }
                                                }
                                            });
                                }
                            }
                            // Returning an error from the handler makes retryWhen end the stream
                            // with that throwable, which the error consumer then receives.
                            return Observable.error(throwable);
                        }))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Keeping the returned disposable is what lets dispose() cancel this call; results and
        // errors arrive on the main thread through the subscriber adapters.
        disposable = observable.subscribe(NextConsumer.create(subscriber), ErrorConsumer.create(subscriber));
    }

    @SuppressLint("CheckResult")
    public void subscribe(final ResultListener<T> listener) {
        // Same pipeline and refresh handling as the ResultSubscriber overload, with only the final
        // consumers differing, so any change to the retry logic has to be made in both.
        Observable<T> observable =
                Observable.just(new Object()).flatMap(o -> createObservable())
                        .retryWhen(errors -> errors.flatMap(throwable -> {
                            if (throwable instanceof HttpException) {
                                HttpException httpException = (HttpException) throwable;
                                int code = httpException.code();
                                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) { // token过期
                                    return NetworkManager.getInstance()
                                            .create(LoginApi.class)
                                            .refreshToken(SpUtils.get("refresh_token", "", "account"))
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.schedulers.Schedulers.io())
                                            .doOnNext(new Consumer<TokenResult>() {
                                                @Override
                                                public void accept(TokenResult result) throws Exception {
                                                    if (result.getCode().equals("1008") || result.data == null) {
                                                        SpUtils.clear("account"); // 清除用户数据
                                                        // 跳转到主界面并进入登录页
                                                        Intent intent = new Intent(VeltemexApplication.getInstance(), MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("scene", "login");
                                                        VdsAgent.startActivity(VeltemexApplication.getInstance(), intent);
                                                        dispose();
                                                    } else {
                                                        TokenBean tokenBean = result.data;
                                                        SpUtils.put("token_type", tokenBean.getTokenType(), "account");
                                                        SpUtils.put("access_token", tokenBean.getValue(), "account");
                                                        SpUtils.put("refresh_token", tokenBean.getRefreshToken().getValue(), "account");
                                                    }
                                                }
                                            });
                                }
                            }
                            return Observable.error(throwable);
                        }))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Success goes to listener.onSuccess and failure to listener.onError, both on the main
        // thread.
        disposable = observable.subscribe(ListenerNextConsumer.create(listener), ListenerErrorConsumer.create(listener));
    }

    /**
     * Can be called more than once or before subscribe, because the isDisposed check skips a
     * repeat dispose. It is also called from the refresh handler on an IO thread.
     */
    public void dispose() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        if (subject != null)
            subject = null;
    }
}
