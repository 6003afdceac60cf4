/*
 * Fetches banners: getBannerList forwards the BannerUpBean to BannerApi.getBanners and returns
 * that Observable after RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.BannerApi;
import com.veltemex.network.bean.uploadbean.BannerUpBean;
import com.veltemex.network.result.banner.BannerListResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class BannerService {

  /**
   * Created once per BannerService instance.
   */
  private BannerApi bannerApi = NetworkManager.getInstance().create(BannerApi.class);

  public Observable<BannerListResult> getBannerList(BannerUpBean bannerUpBean) {
    return RxUtils.applySchedulers(bannerApi.getBanners(bannerUpBean));
  }
}
