/*
 * Fetches the bound bank card info with no parameters; createObservable returns
 * BankService.getBankInfo's Observable of BankResult.
 */
package com.veltemex.network.request.bank;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.bank.BankResult;
import com.veltemex.network.service.BankService;

/** 获取绑定银行卡信息 */
public class BankInfoRequest extends BaseRequest<BankResult> {

  /**
   * Each request builds its own BankService, and with it a new BankApi from NetworkManager.
   */
  private BankService bankService = new BankService();

  @Override
  protected Observable<BankResult> createObservable() {
    return bankService.getBankInfo();
  }
}
