/*
 * Gives static string and colour helpers. They map "null" text to empty, cut text to a GBK byte
 * budget, fall back to a resource string for empty text, and parse colours with or without a
 * leading '#'.
 */
package com.garneto.app1.material.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.information.R;

import java.io.UnsupportedEncodingException;

public class Utils {
    public static String sanitizeNullString(String text) {
        // The literal word "null" in any case is treated like a missing value, so "NULL" also
        // returns "".
        if ((text == null) || ("null".equalsIgnoreCase(text))) {
            return "";
        }
        return text;
    }

    /**
     * Truncates the text so that its GBK encoding takes at most twice {@code maxChars} bytes.
     */
    public static String truncateByGbkBytes(String text, int maxChars) {
        StringBuilder builder = new StringBuilder(text);
        byte[] gbkBytes = null;
        // Each character is allowed two bytes, which is the widest a GBK character encodes to.
        int maxBytes = maxChars + maxChars;
        int count = text.length();
        int truncatedLength = count;
        // Every character takes at least one byte, so more than maxBytes characters can never fit
        // and are cut before encoding.
        if (count > maxBytes) {
            builder.setLength(maxBytes);
            truncatedLength = maxBytes;
        }
        count = 0;
        try {
            // If GBK is unsupported, count stays 0 and only the first character cut applies.
            gbkBytes = builder.toString().getBytes("GBK");
            int byteLength = gbkBytes.length;
            count = byteLength;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (count > maxBytes) {
            // Drops about half the excess bytes in characters, rounded up. For example, maxChars 5
            // gives maxBytes 10, and eight two-byte characters give count 16, so newLength = 8 -
            // (16 - 10 + 1) / 2 = 5.
            int newLength = truncatedLength - (count - maxBytes + 1) / 2;
            builder.setLength(newLength);
            // Recursion runs only while the text is longer than maxChars. At maxChars or fewer
            // characters, the text always fits the two-byte budget, so the calls end.
            if (builder.length() > maxChars) {
                text = truncateByGbkBytes(builder.toString(), maxChars);
                builder.setLength(0);
                builder.append(text);
            }
        }
        // Trimming can make the result shorter than the limit when the cut leaves edge whitespace.
        return builder.toString().trim();
    }

    public static String getStringOrDefault(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // Null or empty text is replaced by a fixed string resource.
            return ViewUtils.INSTANCE.getString(R.string.o_n);
        }
        return msg;
    }

    public static int parseColorOrDefault(String msg, int defaultColor) {
        try {
            // A '#' anywhere keeps the text as given; otherwise "FF0000" becomes "#FF0000".
            int i = msg.indexOf('#');
            if (i >= 0) {
                defaultColor = Color.parseColor(msg);
            } else {
                defaultColor = Color.parseColor("#" + msg);
            }
            return defaultColor;
        } catch (Exception e) {

        }
        // Reached when parsing throws, including a NullPointerException for null input, so bad
        // input yields the caller's default.
        return defaultColor;
    }
}
