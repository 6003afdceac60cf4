package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.result.account.AccountBizListResult;
import com.veltemex.network.result.account.AccountInfoResult;
import com.network.result.BaseResult;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 资产账户接口
 */

public interface AccountApi {
    /**
     * 获取资产信息
     */
    @GET("/api/account/info")
    Observable<AccountInfoResult> getAccountInfo();
    /**
     * 获取资产记录信息
     */
    @GET("/api/account/biz")
    Observable<AccountBizListResult> getAccountBizList(@Query("page") String page);
    /**
     * 提现
     */
    @PUT("/api/account/withdraw")
    Observable<BaseResult> withdraw(@Query("amount") String amount);
}
