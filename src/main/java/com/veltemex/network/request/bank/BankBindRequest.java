/*
 * Binds a bank card. setBankInfo fills one BankUpBean held by the request, and createObservable
 * hands that same bean to BankService.bindBank, which yields a BaseResult.
 */
package com.veltemex.network.request.bank;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.BankUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.BankService;
import com.network.result.BaseResult;

/** 绑定银行卡 */
public class BankBindRequest extends BaseRequest<BaseResult> {

  private BankService bankService = new BankService();
  private BankUpBean bankUpBean = new BankUpBean();

  /**
   * Call this before createObservable. A later call overwrites all three fields on the same bean.
   */
  public void setBankInfo(String name, String id, String bankcard) {
    bankUpBean.setReal_name(name);
    bankUpBean.setId_no(id);
    bankUpBean.setBankcard(bankcard);
  }

  @Override
  protected Observable<BaseResult> createObservable() {
    return bankService.bindBank(bankUpBean);
  }
}
