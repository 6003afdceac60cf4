package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.BankUpBean;
import com.veltemex.network.result.bank.BankResult;
import com.network.result.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 绑定银行卡信息
 */

public interface BankApi {
    /**
     * 获取已绑定银行卡信息
     */
    @GET("/api/user/bankcard/info")
    Observable<BankResult> getBankCardInfo();

    /**
     * 绑定银行卡
     */
    @POST("/api/user/bankcard/bind")
    Observable<BaseResult> bindBankCard(@Body BankUpBean bean);
}
