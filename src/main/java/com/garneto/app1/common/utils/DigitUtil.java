/*
 * Formats phone numbers for display. Null becomes "", and any length other than 11 is returned
 * unchanged. Masking is delegated to StringUtils.
 */
package com.garneto.app1.common.utils;

/**
 * Phone number display.
 */
public class DigitUtil {

    /**
     * 11-digit numbers in 3-4-4 groups ("138 1234 5678"); others unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        // Only the length is checked, so any 11-character text is split into groups of 3, 4 and 4.
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String maskPhone(String phone) {
        return StringUtils.maskPhone(phone);
    }
}
