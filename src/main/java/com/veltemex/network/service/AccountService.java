/*
 * Wraps the account endpoints of AccountApi. Each method calls one API method and passes the
 * resulting Observable through RxUtils.applySchedulers before returning it. The AccountApi is
 * created from NetworkManager once per service instance.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.AccountApi;
import com.veltemex.network.result.account.AccountBizListResult;
import com.veltemex.network.result.account.AccountInfoResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class AccountService {
  private AccountApi accountApi = NetworkManager.getInstance().create(AccountApi.class);

  public Observable<AccountInfoResult> getAccountInfo() {
    return RxUtils.applySchedulers(accountApi.getAccountInfo());
  }

  /**
   * page is passed through as a raw string, with no validation here.
   */
  public Observable<AccountBizListResult> getAccountBizList(String page) {
    return RxUtils.applySchedulers(accountApi.getAccountBizList(page));
  }

  /**
   * The amount string goes to the API as given, with no parsing or range check here.
   */
  public Observable<BaseResult> withdraw(String amount) {
    return RxUtils.applySchedulers(accountApi.withdraw(amount));
  }
}
