/*
 * Fetches a token by passing stsParam unchanged to StsTokenApi.getStsToken and returning the
 * Observable after RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.StsTokenApi;
import com.veltemex.network.result.thrid.STSTokenResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class StsService {

  /**
   * Built from NetworkManager once per StsService.
   */
  private StsTokenApi stsApi = NetworkManager.getInstance().create(StsTokenApi.class);

  public Observable<STSTokenResult> getStsToken(String stsParam) {
    return RxUtils.applySchedulers(stsApi.getStsToken(stsParam));
  }
}
