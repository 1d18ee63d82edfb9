/*
 * Hashes strings with MD5 or SHA-1 and renders the digest as lowercase hexadecimal, two digits per
 * byte. Both encode the input with the platform default charset through getBytes().
 */
package com.alveren.updata.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0..255, so -1 becomes "ff" rather than
                // "ffffffff"; a one-digit result gets a leading zero, e.g. 0x0a gives "0a".
                String toHexString = Integer.toHexString(b & 255);
                if (toHexString.length() == 1) {
                    stringBuffer.append("0" + toHexString);
                } else {
                    stringBuffer.append(toHexString);
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null input, yields an empty string.
            return "";
        }
    }

    private static String toHex(byte[] bArr) {
        String str = "";
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                str = str + "0";
            }
            str = str + hexString;
        }
        return str;
    }

    public static String sha1(String str) {
        // Null or empty input returns "" before hashing, whereas md5 hashes an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] bytes = str.getBytes();
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException unused) {
            // Returns null only if the runtime lacks SHA-1.
            return null;
        }
    }
}
