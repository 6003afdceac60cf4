package com.veltemex.network.result.login;

import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.network.bean.resultbean.UserBean;
import com.network.result.BaseResult;

/**
 * 登录结果：登录凭证和用户信息
 */
public class LoginResult extends BaseResult<LoginResult.LoginData> {

    /**
     * Login response data pairing the token with the user profile; either getter returns null if
     * its field was never set.
     */
    public static class LoginData {
        private TokenBean token;
        private UserBean user;

        public TokenBean getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
