/*
 * Sends a WeChat openid and phone number. setOpenidPhone fills a LoginUpBean, and createObservable
 * passes it to LoginService.sendVerifyCode, which yields a plain BaseResult.
 */
package com.veltemex.network.request.login;

import io.reactivex.Observable;

import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.service.LoginService;
import com.network.result.BaseResult;

/** 微信登录手机号绑定 */
public class WechatPhoneBindRequest extends BaseRequest<BaseResult> {

  private LoginService loginService = new LoginService();
  private LoginUpBean loginUpBean = new LoginUpBean();

  public void setOpenidPhone(String openid, String phone) {
    loginUpBean.setOpenid(openid);
    loginUpBean.setPhoneNumber(phone);
  }

  @Override
  protected Observable<BaseResult> createObservable() {
    // Only openid and phone are set by this class, so no verify code or token reaches this call
    // from here.
    return loginService.sendVerifyCode(loginUpBean);
  }
}
