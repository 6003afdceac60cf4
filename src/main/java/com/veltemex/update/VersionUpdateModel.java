/*
 * Gson‑mapped payload of the version check response, with JSON keys mapped onto underscore field
 * names through SerializedName. need_update is filled in by the service after comparing version
 * codes, and must_update is recomputed from forceUpdate on each isMust_update call.
 */
package com.veltemex.update;

import com.google.gson.annotations.SerializedName;

public class VersionUpdateModel {

	@SerializedName("versionCode")
	public int version_code;

	@SerializedName("versionName")
	public String version_name;

	@SerializedName("downloadUrl")
	public String down_url;

	@SerializedName("apkName")
	public String app_name;

	@SerializedName("versionDesc")
	public String update_message;

	/**
	 * Server update flag; only the value 1 marks a forced update, as read in isMust_update.
	 */
	@SerializedName("updateFlag")
	public int forceUpdate;

	@SerializedName("title")
	public String title;

	public boolean must_update;
	public boolean need_update;

	public int getVersion_code() {
		return version_code;
	}

	public void setVersion_code(int version_code) {
		this.version_code = version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getDown_url() {
		return down_url;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getUpdate_message() {
		return update_message;
	}

	public void setUpdate_message(String update_message) {
		this.update_message = update_message;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	/**
	 * Overwrites must_update on each call, so a value from setMust_update does not survive.
	 * Example: forceUpdate 1 gives true; 0, 2 or any other value gives false.
	 */
	public boolean isMust_update() {
		switch (getForceUpdate()) {
			case 1:
				this.must_update = true;
				break;
			default:
				this.must_update = false;
		}
		return must_update;
	}

	public void setMust_update(boolean must_update) {
		this.must_update = must_update;
	}

	public boolean isNeed_update() {
		return need_update;
	}

	public void setNeed_update(boolean need_update) {
		this.need_update = need_update;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
