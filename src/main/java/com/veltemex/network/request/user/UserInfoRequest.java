/*
 * Fetches user info with no parameters; createObservable returns UserService.getUserInfo's
 * Observable of UserResult.
 */
package com.veltemex.network.request.user;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.user.UserResult;
import com.veltemex.network.service.UserService;

/** 获取用户信息 */
public class UserInfoRequest extends BaseRequest<UserResult> {

  /**
   * A new UserService is built for each request.
   */
  private UserService userService = new UserService();

  @Override
  protected Observable<UserResult> createObservable() {
    return userService.getUserInfo();
  }
}
