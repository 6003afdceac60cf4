package com.veltemex.network.request.account;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.account.AccountBizListResult;
import com.veltemex.network.service.AccountService;

public class AccountBizListRequest extends BaseRequest<AccountBizListResult> {
    private AccountService accountService = new AccountService();
    private String page;

    public AccountBizListRequest() {
    }

    /**
     * page is read whenever the call is built, on subscribe and on each retry. Set it before
     * subscribing; a null is passed through as is.
     */
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<AccountBizListResult> createObservable() {
        return accountService.getAccountBizList(page);
    }
}
