package com.veltemex.network.request.account;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.AccountService;
import com.network.result.BaseResult;

public class WithdrawRequest extends BaseRequest<BaseResult> {
    private AccountService api = new AccountService();
    private String accountKey;

    public WithdrawRequest() {
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * Sends accountKey to withdraw. It must be set before subscribe, because it is read
     * when the call is built.
     */
    @Override
    protected Observable<BaseResult> createObservable() {
        return api.withdraw(accountKey);
    }
}
