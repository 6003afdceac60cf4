package com.veltemex.network.api;

import a.a.y;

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
    y<AccountInfoResult> getAccountInfo();
    /**
     * 获取资产记录信息
     */
    @GET("/api/account/biz")
    y<AccountBizListResult> getAccountBizList(@Query("page") String page);
    /**
     * 提现
     */
    @PUT("/api/account/withdraw")
    y<BaseResult> withdraw(@Query("amount") String amount);
}
