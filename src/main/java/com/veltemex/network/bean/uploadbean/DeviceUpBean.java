/*
 * Write-only request body for device registration: alias, id, type and app version, each set
 * through its own setter.
 */
package com.veltemex.network.bean.uploadbean;

/**
 * 注册设备
 */

public class DeviceUpBean {
    private String device_alias;
    private String device_id;
    private String device_type;
    private String app_version;

    public void setDevice_alias(String device_alias) {
        this.device_alias = device_alias;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    /**
     * Fields left unset stay null.
     */
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
