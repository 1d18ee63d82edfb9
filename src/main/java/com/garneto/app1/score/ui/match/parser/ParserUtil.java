/*
 * Static helpers that cut records into fields and turn field text into numbers, answering bad text
 * with zero or false instead of throwing.
 */
package com.garneto.app1.score.ui.match.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ParserUtil {
    /**
     * The argument must not be null because trim runs first; blank, padded or non-numeric text
     * returns 0, which looks the same as a real 0.
     */
    public static int str2Int(String integer) {
        if (!TextUtils.isEmpty(integer.trim())) {
            try {
                return Integer.parseInt(integer);
            } catch (NumberFormatException e) {

            }
        }
        return 0;
    }

    public static String[] split(String str, String symbol) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (TextUtils.isEmpty(symbol)) {
            return new String[]{str};
        }
        // Limit -1 keeps trailing empty fields, so "7||" on "\\|" gives "7", "" and "", and
        // index-based readers keep fixed positions.
        return str.split(symbol, -1);
    }

    /**
     * Splits on the symbol as plain text and also keeps trailing empties ("a^b^" on "^" gives "a",
     * "b", ""); unlike split, empty input gives one empty string, not null.
     */
    public static String[] split2(String str, String symbol) {
        List<String> list = new ArrayList<>();
        int firstIndex = 0;
        int lastIndex = 0;
        while ((lastIndex = str.indexOf(symbol, firstIndex)) > -1) {
            list.add(str.substring(firstIndex, lastIndex));
            firstIndex = lastIndex + symbol.length();
        }
        list.add(str.substring(firstIndex));

        String[] values = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i);
        }
        return values;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; "1" and "yes" give
     * false.
     */
    public static boolean str2Boolean(String bb) {
        if (!TextUtils.isEmpty(bb.trim())) {
            try {
                return Boolean.parseBoolean(bb);
            } catch (NumberFormatException e) {

            }
        }
        return false;
    }

    /**
     * str2Long, str2Float and str2Double follow the same rules as str2Int, each returning zero of
     * its own type.
     */
    public static long str2Long(String integer) {
        if (!TextUtils.isEmpty(integer.trim())) {
            try {
                return Long.parseLong(integer);
            } catch (NumberFormatException e) {

            }
        }
        return 0L;
    }

    public static float str2Float(String f) {
        if (!TextUtils.isEmpty(f.trim())) {
            try {
                return Float.parseFloat(f);
            } catch (NumberFormatException e) {

            }
        }
        return 0.0F;
    }

    public static double str2Double(String f) {
        if (!TextUtils.isEmpty(f.trim())) {
            try {
                return Double.parseDouble(f);
            } catch (NumberFormatException e) {

            }
        }
        return 0.0;
    }
}
