package com.veltemex.network.request.account;

import a.a.y;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.AccountService;
import com.network.base.BaseResult;

public class WithdrawRequest extends BaseRequest<BaseResult> {
    private AccountService api = new AccountService();
    private String accountKey;

    public WithdrawRequest() {
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * Sends accountKey to getAccountDetail. It must be set before subscribe, because it is read
     * when the call is built.
     */
    @Override
    protected y<BaseResult> createObservable() {
        return api.getAccountDetail(accountKey);
    }
}
