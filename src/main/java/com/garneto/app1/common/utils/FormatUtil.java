package com.garneto.app1.common.utils;

import android.text.TextUtils;
import android.widget.EditText;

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
     * Whether the number typed so far has its full length: 11 digits for the mainland, the
     * shortest valid length elsewhere. Shorter input is not checked yet.
     */
    public static boolean isPhoneLengthReached(String areaNo, String phone) {
        if (phone == null) {
            return false;
        }
        String area = areaNo == null ? "" : areaNo.replace("+", "").trim();
        return phone.length() >= (area.isEmpty() || "86".equals(area) ? 11 : 6);
    }

    public static boolean shouldValidatePhone(String areaNo, String phone) {
        return isPhoneLengthReached(areaNo, phone);
    }

    /**
     * For an EditText's onTextChanged: regroups the typed number as "138 1234 5678" and keeps the
     * cursor after the character just typed or deleted.
     */
    public static void formatPhoneText(EditText editText, CharSequence s, int start, int before) {
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == ' ') {
                continue;
            }
            if (sb.length() == 3 || sb.length() == 8) {
                sb.append(' ');
            }
            sb.append(c);
        }
        if (sb.toString().equals(s.toString())) {
            return;
        }
        int index = start + 1;
        if (index < sb.length() && index > 0 && sb.charAt(index - 1) == ' ') {
            index = before == 0 ? index + 1 : index - 1;
        } else if (before == 1) {
            index--;
        }
        editText.setText(sb.toString());
        editText.setSelection(Math.max(0, Math.min(index, editText.getText().length())));
    }

    public static void formatPhoneInput(EditText editText, CharSequence s, int start, int before) {
        formatPhoneText(editText, s, start, before);
    }

    public static void formatPhoneNumber(EditText editText, CharSequence s, int start, int before) {
        formatPhoneText(editText, s, start, before);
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
