/*
 * Checks the app version. setVersion fills a VersionUpBean, and createObservable sends it via
 * UserService.checkVersion, which calls UserApi.selectNewVersion for a VersionResult.
 */
package com.veltemex.network.request.user;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.VersionUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.user.VersionResult;
import com.veltemex.network.service.UserService;

/** app版本查询 */
public class VersionCheckRequest extends BaseRequest<VersionResult> {

  private UserService userService = new UserService();
  private VersionUpBean versionUpBean = new VersionUpBean();

  public void setVersion(String version) {
    // The OS type is set only here, so this class leaves it unset if setVersion is skipped.
    versionUpBean.setOsType("ANDROID");
    versionUpBean.setVersion(version);
  }

  @Override
  protected Observable<VersionResult> createObservable() {
    return userService.checkVersion(versionUpBean);
  }
}
