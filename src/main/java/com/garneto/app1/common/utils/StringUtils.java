/*
 * Null-safe string tests, number formatting through BigDecimal, and masking of phones, accounts,
 * cards and names. The number formatters share toDecimal, so any value whose trimmed
 * String.valueOf is a BigDecimal literal gets formatted. Unreadable input comes back as its own
 * text, except in formatDecimal. Most public names are aliases forwarding to formatNumber,
 * formatCount or maskString.
 */
package com.garneto.app1.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Text helpers: emptiness checks, number display and masking of account numbers.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        // The literal text "null", in any letter case, also counts as empty.
        return isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String join(String separator, List<String> parts) {
        return parts == null ? "" : TextUtils.join(separator, parts);
    }

    public static int parseInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // Parsed as a decimal, so "12.9" gives 12 with the fraction dropped; text that is not
            // a number gives 0.
            return new BigDecimal(String.valueOf(value).trim()).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * At most two decimals, trailing zeros dropped: "12.50" gives "12.5", "3.0" gives "3".
     * Text that is not a number is returned as it is ("" for null).
     */
    public static String formatNumber(Object value) {
        BigDecimal d = toDecimal(value);
        if (d == null) {
            return value == null ? "" : String.valueOf(value);
        }
        // Rounds half up and then strips zeros: 2.345 becomes "2.35", and toPlainString turns
        // "100.00" into "100" instead of "1E+2".
        return d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(Object value) {
        return formatNumber(value);
    }

    public static String formatPrice(Object value) {
        return formatNumber(value);
    }

    public static String formatAmount(String value) {
        return formatNumber(value);
    }

    public static String formatBalance(String value) {
        return formatNumber(value);
    }

    /**
     * Always two decimals: "3" gives "3.00".
     */
    public static String formatDecimal(String value) {
        BigDecimal d = toDecimal(value);
        // Unlike formatNumber, text that is not a number gives "0.00" rather than itself.
        return d == null ? "0.00" : d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Ten thousand and more in 万 with one decimal: 12345 gives "1.2万"; smaller values unchanged.
     */
    public static String formatCount(Object value) {
        BigDecimal d = toDecimal(value);
        if (d == null) {
            return value == null ? "" : String.valueOf(value);
        }
        if (d.compareTo(BigDecimal.valueOf(10000)) >= 0) {
            // Divides to one decimal, half up, then strips zeros: 10000 gives 1.0 and so "1万", and
            // 15500 gives "1.6万".
            return d.divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万";
        }
        return formatNumber(d);
    }

    public static String formatFansCount(String value) {
        return formatCount(value);
    }

    public static String formatWithUnit(String value) {
        return formatCount(value);
    }

    /**
     * Digit groups of three: 1234567 gives "1,234,567".
     */
    public static String formatThousands(String value) {
        BigDecimal d = toDecimal(value);
        // DecimalFormat keeps up to two decimals and rounds half even by default, unlike the
        // half-up rounding elsewhere here; its grouping and decimal symbols follow the default
        // locale.
        return d == null ? (value == null ? "" : value) : new DecimalFormat("#,##0.##").format(d);
    }

    public static String formatRank(String rank) {
        return rank == null ? "" : rank;
    }

    /**
     * Keeps keepStart leading and keepEnd trailing characters and replaces the rest with mark.
     */
    public static String mask(String s, String mark, int keepStart, int keepEnd) {
        // A string no longer than the kept parts is returned unchanged, since nothing would be
        // hidden.
        if (s == null || s.length() <= keepStart + keepEnd) {
            return s == null ? "" : s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, keepStart));
        // One mark per hidden character, so with a one-character mark the output is as long as the
        // input.
        for (int i = keepStart; i < s.length() - keepEnd; i++) {
            sb.append(mark);
        }
        return sb.append(s.substring(s.length() - keepEnd)).toString();
    }

    /**
     * Keeps keepStart and keepEnd characters; the middle becomes starCount stars when fixedStars is
     * set, otherwise one star per hidden character.
     */
    public static String maskString(String s, boolean fixedStars, int keepStart, int keepEnd, int starCount) {
        if (s == null || s.length() <= keepStart + keepEnd) {
            return s == null ? "" : s;
        }
        int stars = fixedStars ? starCount : s.length() - keepStart - keepEnd;
        StringBuilder sb = new StringBuilder(s.substring(0, keepStart));
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - keepEnd)).toString();
    }

    /**
     * 13812345678 gives "138****5678".
     */
    public static String maskPhone(String phone) {
        return maskString(phone, true, 3, 4, 4);
    }

    public static String maskAccount(String account) {
        return maskString(account, true, 3, 4, 4);
    }

    /**
     * Only the last four digits show: "**** **** **** 1234".
     */
    public static String maskCardNumber(String card) {
        if (card == null || card.length() <= 4) {
            return card == null ? "" : card;
        }
        // The prefix is always three star groups whatever the card length, so "123456" gives "****
        // **** **** 3456"; four characters or fewer come back as they are.
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    public static String formatPhoneNum(String phone) {
        return maskPhone(phone);
    }

    public static String formatMasked(String s, boolean fixedStars, int keepStart, int keepEnd, int starCount) {
        return maskString(s, fixedStars, keepStart, keepEnd, starCount);
    }

    /**
     * Only the last character of a name stays: "张小三" gives "**三".
     */
    public static String maskName(String name) {
        return mask(name, "*", 0, 1);
    }

    public static String hidePhone(String phone) {
        return maskPhone(phone);
    }
}
