/*
 * Stand-in for the maker's com.utils module, which no registry serves: DeviceIdUtils, a stable id
 * of this device. Written from the app's callers only.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdUtils {

    private static final String FILE = "device_id";
    private static final String KEY = "device_id";

    private DeviceIdUtils() {
    }

    /**
     * The system's ANDROID_ID; where the system has none, a random id made once and kept in the
     * app's preferences, so the value stays the same on every call.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
