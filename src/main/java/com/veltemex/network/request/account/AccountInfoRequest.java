package com.veltemex.network.request.account;

import a.a.y;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.account.AccountInfoResult;
import com.veltemex.network.service.AccountService;

/**
 * 返利（账户）
 */

public class AccountInfoRequest extends BaseRequest<AccountInfoResult> {
    private AccountService api = new AccountService();

    public AccountInfoRequest() {
    }

    /**
     * Takes no parameters. Every subscribe or retry issues a fresh getAccountInfo call.
     */
    @Override
    protected y<AccountInfoResult> createObservable() {
        return api.getAccountInfo();
    }
}
