/*
 * Registers the device. setDeviceInfo fills a DeviceUpBean, and createObservable sends it through
 * UserService.registerDevice, which yields a BaseResult.
 */
package com.veltemex.network.request.user;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.DeviceUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.UserService;
import com.network.result.BaseResult;

/** 注册设备 */
public class DeviceRegisterRequest extends BaseRequest<BaseResult> {

  private UserService userService = new UserService();
  private DeviceUpBean deviceUpBean = new DeviceUpBean();

  public void setDeviceInfo(String alias, String id, String appVersion) {
    deviceUpBean.setDevice_alias(alias);
    deviceUpBean.setDevice_id(id);
    // The type is fixed to upper-case "ANDROID", while BannerListRequest uses lower-case "android"
    // for its os field.
    deviceUpBean.setDevice_type("ANDROID");
    deviceUpBean.setApp_version(appVersion);
  }

  @Override
  protected Observable<BaseResult> createObservable() {
    return userService.registerDevice(deviceUpBean);
  }
}
