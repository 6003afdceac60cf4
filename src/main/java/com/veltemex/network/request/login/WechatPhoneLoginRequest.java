/*
 * Submits openid, phone, verify code and WeChat access token in one LoginUpBean. createObservable
 * sends it via LoginService.loginByWechatPhone, which calls LoginApi.bindPhone and yields a
 * LoginResult.
 */
package com.veltemex.network.request.login;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.service.LoginService;

/** 绑定手机号绑定 */
public class WechatPhoneLoginRequest extends BaseRequest<LoginResult> {

  private LoginService loginService = new LoginService();
  private LoginUpBean loginUpBean = new LoginUpBean();

  /**
   * All four values must be set before createObservable. Unlike WechatLoginRequest, no sub-channel
   * is added.
   */
  public void setWechatPhoneInfo(String openid, String phoneNum, String code, String token) {
    loginUpBean.setOpenid(openid);
    loginUpBean.setPhoneNumber(phoneNum);
    loginUpBean.setVerifyCode(code);
    loginUpBean.setWechatAccessToken(token);
  }

  @Override
  protected Observable<LoginResult> createObservable() {
    return loginService.loginByWechatPhone(loginUpBean);
  }
}
