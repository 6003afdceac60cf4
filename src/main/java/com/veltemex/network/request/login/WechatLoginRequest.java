/*
 * Logs in with WeChat credentials. setWechatInfo fills a LoginUpBean with the openid, access token
 * and sub-channel, and createObservable passes it to LoginService.loginByWechat.
 */
package com.veltemex.network.request.login;

import io.reactivex.Observable;

import com.veltemex.VeltemexApplication;
import com.veltemex.network.bean.uploadbean.LoginUpBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.login.LoginResult;
import com.veltemex.network.service.LoginService;
import com.utils.AppUtils;

/** 微信登录接口 */
public class WechatLoginRequest extends BaseRequest<LoginResult> {

  private LoginService loginService = new LoginService();
  private LoginUpBean loginUpBean = new LoginUpBean();

  public void setWechatInfo(String openid, String token) {
    loginUpBean.setOpenid(openid);
    loginUpBean.setWechatAccessToken(token);
    // The sub-channel is the "CHANNEL_VALUE" metadata, read through AppUtils from the application
    // instance, so VeltemexApplication.getInstance() must already be available when this runs.
    loginUpBean.setSubChannel(
        AppUtils.getMetaData(VeltemexApplication.getInstance(), "CHANNEL_VALUE"));
  }

  @Override
  protected Observable<LoginResult> createObservable() {
    return loginService.loginByWechat(loginUpBean);
  }
}
