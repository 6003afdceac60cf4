/*
 * Write-only request body asking for app version info by operating system type and current
 * version.
 */
package com.veltemex.network.bean.uploadbean;

/**
 * app版本查询
 */

public class VersionUpBean {
    private String osType;
    private String version;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
