/*
 * Checks that text is a mainland mobile number; matches requires the whole string, so spaces or a
 * +86 prefix fail.
 */
package com.library.baseui.util.check;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a network digit from 3 to 9.
 */
public class PhoneUtils {

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
