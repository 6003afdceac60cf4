/*
 * Fetches the account balance through AccountService. It takes no parameters, so every attempt,
 * including a retry after a token refresh, issues the same call.
 */
package com.veltemex.network.request.account;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.account.AccountInfoResult;
import com.veltemex.network.service.AccountService;

/**
 * 返利（账户）
 */

public class AccountInfoRequest extends BaseRequest<AccountInfoResult> {
    private AccountService accountService = new AccountService();

    public AccountInfoRequest() {
    }

    @Override
    protected Observable<AccountInfoResult> createObservable() {
        return accountService.getAccountInfo();
    }
}
