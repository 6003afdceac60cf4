package com.veltemex.network.result.user;

import com.veltemex.network.bean.resultbean.UserBean;
import com.network.result.BaseResult;

/**
 * 用户信息
 */
public class UserResult extends BaseResult<UserBean> {
}
