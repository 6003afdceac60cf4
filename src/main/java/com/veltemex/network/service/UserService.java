/*
 * Wraps UserApi for user info, device registration and version checks. Each method forwards its
 * argument unchanged and returns the API Observable after RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.UserApi;
import com.veltemex.network.bean.uploadbean.DeviceUpBean;
import com.veltemex.network.bean.uploadbean.VersionUpBean;
import com.veltemex.network.result.user.UserResult;
import com.veltemex.network.result.user.VersionResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class UserService {
  private UserApi userApi = NetworkManager.getInstance().create(UserApi.class);

  public Observable<UserResult> getUserInfo() {
    return RxUtils.applySchedulers(userApi.getUserInfo());
  }

  /**
   * registerDevice maps to uploadDevice and yields only a BaseResult.
   */
  public Observable<BaseResult> registerDevice(DeviceUpBean deviceUpBean) {
    return RxUtils.applySchedulers(userApi.uploadDevice(deviceUpBean));
  }

  /**
   * checkVersion maps to selectNewVersion. The bean's OS type is whatever the caller set, which is
   * "ANDROID" from VersionCheckRequest.
   */
  public Observable<VersionResult> checkVersion(VersionUpBean versionUpBean) {
    return RxUtils.applySchedulers(userApi.selectNewVersion(versionUpBean));
  }
}
