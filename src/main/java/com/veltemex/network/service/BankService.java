/*
 * Serves BankInfoRequest and BankBindRequest. One BankApi, created from NetworkManager per
 * instance, handles both calls, and each result Observable passes through RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.BankApi;
import com.veltemex.network.bean.uploadbean.BankUpBean;
import com.veltemex.network.result.bank.BankResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class BankService {

  private BankApi bankApi = NetworkManager.getInstance().create(BankApi.class);

  public Observable<BankResult> getBankInfo() {
    return RxUtils.applySchedulers(bankApi.getBankCardInfo());
  }

  /**
   * The bean is forwarded as given. When the call comes from BankBindRequest, its name, id and
   * card number are whatever setBankInfo last wrote.
   */
  public Observable<BaseResult> bindBank(BankUpBean bankUpBean) {
    return RxUtils.applySchedulers(bankApi.bindBankCard(bankUpBean));
  }
}
