package com.veltemex.network.service;

import a.a.y;

import com.veltemex.network.api.LoginApi;
import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.result.login.TokenResult;
import com.network.result.BaseResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

/**
 * All login requests use this service type, but each request creates its own instance. Every call
 * is wrapped by RxUtils.applySchedulers.
 */
public class LoginService {

  private LoginApi loginApi = NetworkManager.getInstance().create(LoginApi.class);

  public y<LoginResult> loginByWechatPhone(LoginUpBean bean) {
    return RxUtils.applySchedulers(loginApi.bindPhone(bean));
  }

  /**
   * getToken takes the value as a raw string and returns a TokenResult rather than a LoginResult.
   */
  public y<TokenResult> getToken(String value) {
    return RxUtils.applySchedulers(loginApi.refreshToken(value));
  }

  public y<LoginResult> loginBySms(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.loginByPhone(loginUpBean));
  }

  public y<BaseResult> bindPhone(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.verifyCode(loginUpBean));
  }

  public y<LoginResult> loginByWechat(LoginUpBean loginUpBean) {
    return RxUtils.applySchedulers(loginApi.loginByWechat(loginUpBean));
  }
}
