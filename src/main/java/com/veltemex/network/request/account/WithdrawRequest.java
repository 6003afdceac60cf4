package com.veltemex.network.request.account;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.AccountService;
import com.network.result.BaseResult;

public class WithdrawRequest extends BaseRequest<BaseResult> {
    private AccountService accountService = new AccountService();
    private String amount;

    public WithdrawRequest() {
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Sends amount to withdraw. It must be set before subscribe, because it is read
     * when the call is built.
     */
    @Override
    protected Observable<BaseResult> createObservable() {
        return accountService.withdraw(amount);
    }
}
