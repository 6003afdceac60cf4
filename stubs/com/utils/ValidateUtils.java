/*
 * Stand-in for the maker's com.utils module, which no registry serves: ValidateUtils, the mainland
 * China mobile number rule. Written from the app's callers only.
 */
package com.utils;

public final class ValidateUtils {

    private ValidateUtils() {
    }

    /** 11 digits, starting with 1 and then 3 to 9 (mainland China mobile numbers). */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
