/*
 * Login credentials: token type, access token value and a nested refresh token object, each read
 * through getters.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 登录凭证
 */

public class TokenBean {
    private String tokenType;
    /**
     * The access token.
     */
    private String value;
    /**
     * Nested object; getRefreshToken() returns null if it was never set.
     */
    private RefreshToken refreshToken;

    public String getTokenType() {
        return tokenType;
    }

    public String getValue() {
        return value;
    }

    public RefreshToken getRefreshToken() {
        return refreshToken;
    }

    /**
     * 刷新凭证
     */
    public static class RefreshToken {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
