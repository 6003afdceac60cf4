/*
 * Stand-in for the maker's com.utils module, which no registry serves: SpUtils, key/value storage
 * over SharedPreferences files. Written from the app's callers only.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. Every call names a preferences file, or uses the default file
 * ({@code <package>_preferences}) when none is given.
 * <p>
 * The callers pass no Context, so the Application must call {@link #init(Context)} once at start.
 */
public final class SpUtils {

    private static Context appContext;

    private SpUtils() {
    }

    /**
     * Keeps the application context all later calls read and write through.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs(String file) {
        if (appContext == null) {
            throw new IllegalStateException("SpUtils.init(Context) has not been called");
        }
        return appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (appContext == null) {
            throw new IllegalStateException("SpUtils.init(Context) has not been called");
        }
        return prefs(appContext.getPackageName() + "_preferences");
    }

    /** String {@code key} of file {@code file}, or {@code def} when absent. */
    public static String get(String key, String def, String file) {
        return prefs(file).getString(key, def);
    }

    /** String {@code key} of the default file, or "" when absent. */
    public static String get(String key) {
        return prefs().getString(key, "");
    }

    /** Same as {@link #get(String, String, String)}. */
    public static String getString(String key, String def, String file) {
        return get(key, def, file);
    }

    public static boolean getBoolean(String key, boolean def, String file) {
        return prefs(file).getBoolean(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void put(String key, String value, String file) {
        prefs(file).edit().putString(key, value).commit();
    }

    public static void put(String key, boolean value, String file) {
        prefs(file).edit().putBoolean(key, value).commit();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /** Same as {@link #put(String, String, String)}. */
    public static void putString(String key, String value, String file) {
        put(key, value, file);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /** Removes every value of file {@code file}. */
    public static void clear(String file) {
        prefs(file).edit().clear().commit();
    }

    /**
     * Removes the preferences file {@code name} with all it holds. The one caller passes a file
     * name ({@code remove("account")} on logout), so no stored token survives it.
     */
    public static void remove(String name) {
        clear(name);
    }
}
