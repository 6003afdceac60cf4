/*
 * Reads and updates baby info through BabyApi. Both methods return a BabyResult wrapped by
 * RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.BabyApi;
import com.veltemex.network.bean.resultbean.BabyBean;
import com.veltemex.network.result.baby.BabyResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class BabyService {
  private BabyApi babyApi = NetworkManager.getInstance().create(BabyApi.class);

  public Observable<BabyResult> getBaby() {
    return RxUtils.applySchedulers(babyApi.getBabyInfo());
  }

  /**
   * Sends a BabyBean to updateBabyInfo and gets back a BabyResult, the same type getBaby returns.
   */
  public Observable<BabyResult> saveBaby(BabyBean babyBean) {
    return RxUtils.applySchedulers(babyApi.updateBabyInfo(babyBean));
  }
}
