package com.garneto.app1.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what users type: phone numbers, passwords, verification codes, names and accounts.
 */
public class FormatUtil {

    private static final Pattern CN_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern OTHER_PHONE = Pattern.compile("^\\d{6,15}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9~!@#$%^&*()_+\\-=.,?]{6,20}$");
    private static final Pattern CODE = Pattern.compile("^\\d{6}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Mainland numbers (area code 86 or none) are 11 digits starting 13-19; others 6 to 15 digits.
     */
    public static boolean isPhoneValid(String areaNo, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String area = areaNo == null ? "" : areaNo.replace("+", "").trim();
        if (area.isEmpty() || "86".equals(area)) {
            return CN_PHONE.matcher(phone).matches();
        }
        return OTHER_PHONE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String areaNo, String phone) {
        return isPhoneValid(areaNo, phone);
    }

    public static boolean isPhoneNumber(String areaNo, String phone) {
        return isPhoneValid(areaNo, phone);
    }

    /**
     * 6 to 20 letters, digits or common symbols.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidPassword(String password) {
        return isPasswordValid(password);
    }

    /**
     * Six digits.
     */
    public static boolean isAuthCodeValid(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    public static boolean isValidAuthCode(String code) {
        return isAuthCodeValid(code);
    }

    public static boolean isValidCode(String code) {
        return isAuthCodeValid(code);
    }

    public static boolean isVerifyCode(String code) {
        return isAuthCodeValid(code);
    }

    /**
     * Chinese characters, letters, digits and underscores only.
     */
    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /**
     * ASCII characters count one, others two.
     */
    public static int getNameLength(String name) {
        if (name == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            len += (c > 0 && c < 127) ? 1 : 2;
        }
        return len;
    }

    /**
     * A payment account: a mainland phone number or an e-mail address.
     */
    public static boolean isValidAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        return CN_PHONE.matcher(account).matches() || EMAIL.matcher(account).matches();
    }
}
