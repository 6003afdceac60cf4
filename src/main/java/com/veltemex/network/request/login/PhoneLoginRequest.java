/*
 * Logs in with a phone number and SMS code. setPhoneVerify puts both into a LoginUpBean, and
 * createObservable sends it through LoginService.loginBySms for a LoginResult.
 */
package com.veltemex.network.request.login;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.service.LoginService;

/** 手机号登录 */
public class PhoneLoginRequest extends BaseRequest<LoginResult> {

  private LoginService loginService = new LoginService();
  private LoginUpBean loginUpBean = new LoginUpBean();

  /**
   * Must run before createObservable; repeated calls replace both values on the same bean.
   */
  public void setPhoneVerify(String phoneNum, String verifyCode) {
    loginUpBean.setPhoneNumber(phoneNum);
    loginUpBean.setVerifyCode(verifyCode);
  }

  @Override
  protected Observable<LoginResult> createObservable() {
    return loginService.loginBySms(loginUpBean);
  }
}
