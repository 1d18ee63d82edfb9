package com.garneto.app1.baselib.utils;

import java.util.regex.Pattern;

/**
 * Checks of identity data typed in by the user.
 */
public class RegexUtils {

    private static final Pattern ID_CARD = Pattern.compile("^\\d{15}$|^\\d{17}[\\dXx]$");
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");

    /**
     * A resident identity card number: 15 digits, or 17 digits and a digit or X.
     */
    public static boolean isIdCard(CharSequence text) {
        return text != null && ID_CARD.matcher(text).matches();
    }

    /**
     * A name of Chinese characters, parts joined by "·", two to twenty characters long.
     */
    public static boolean isRealName(CharSequence text) {
        return text != null && text.length() >= 2 && text.length() <= 20 && REAL_NAME.matcher(text).matches();
    }
}
