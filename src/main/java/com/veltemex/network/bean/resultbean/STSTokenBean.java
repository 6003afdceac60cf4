/*
 * Temporary Alibaba Cloud OSS credentials held as three read-only strings: key id, key secret and
 * security token.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 阿里云OSS上传凭证
 */

public class STSTokenBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
