/*
 * Requests a token. setStsParam stores one string, and createObservable passes it to
 * StsService.getStsToken for an STSTokenResult.
 */
package com.veltemex.network.request.sts;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.thrid.STSTokenResult;
import com.veltemex.network.service.StsService;

/** 获取sts凭证 */
public class StsTokenRequest extends BaseRequest<STSTokenResult> {

  private StsService stsService = new StsService();
  /**
   * Null until setStsParam runs, and passed on as is.
   */
  private String stsParam;

  public void setStsParam(String stsParam) {
    this.stsParam = stsParam;
  }

  @Override
  protected Observable<STSTokenResult> createObservable() {
    return stsService.getStsToken(stsParam);
  }
}
