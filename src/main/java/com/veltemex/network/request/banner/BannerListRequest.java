/*
 * Loads the banner list for one position. setBannerPosition fills a BannerUpBean, which
 * createObservable passes to BannerService.getBannerList.
 */
package com.veltemex.network.request.banner;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.BannerUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.banner.BannerListResult;
import com.veltemex.network.service.BannerService;

/** 获取Banner广告列表 */
public class BannerListRequest extends BaseRequest<BannerListResult> {

  private BannerService bannerService = new BannerService();
  private BannerUpBean bannerUpBean = new BannerUpBean();

  /**
   * Also sets os to "android". Both fields are set only here, so calling createObservable before
   * this passes a bean this class never filled.
   */
  public void setBannerPosition(String position) {
    bannerUpBean.setOs("android");
    bannerUpBean.setPositionCode(position);
  }

  @Override
  protected Observable<BannerListResult> createObservable() {
    return bannerService.getBannerList(bannerUpBean);
  }
}
