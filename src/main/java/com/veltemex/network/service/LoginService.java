/*
 * Groups the SMS, WeChat, phone-binding, verify-code and token calls on one LoginApi created per
 * instance. Each method forwards its input unchanged and returns the API Observable after
 * RxUtils.applySchedulers. Every call except refreshToken takes a LoginUpBean, which each request
 * class fills with a different set of fields.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.LoginApi;
import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.result.login.TokenResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class LoginService {

  private LoginApi loginApi = NetworkManager.getInstance().create(LoginApi.class);

  /**
   * Calls LoginApi.bindPhone yet returns a LoginResult; WechatPhoneLoginRequest uses it.
   */
  public Observable<LoginResult> loginByWechatPhone(LoginUpBean bean) {
    return RxUtils.applySchedulers(loginApi.bindPhone(bean));
  }

  /**
   * refreshToken takes the value as a raw string and returns a TokenResult rather than a LoginResult.
   */
  public Observable<TokenResult> refreshToken(String refreshToken) {
    return RxUtils.applySchedulers(loginApi.refreshToken(refreshToken));
  }

  /**
   * The name differs from the API's: loginBySms calls loginByPhone.
   */
  public Observable<LoginResult> loginBySms(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.loginByPhone(loginUpBean));
  }

  /**
   * Returns only a BaseResult. WechatPhoneBindRequest calls it with only openid and phone set.
   */
  public Observable<BaseResult> sendVerifyCode(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.verifyCode(loginUpBean));
  }

  public Observable<LoginResult> loginByWechat(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.loginByWechat(loginUpBean));
  }
}
