/*
 * Computes MD5 digests of strings, as lowercase hex text or as raw bytes; both methods catch every
 * exception and return an empty result instead of throwing.
 */
package com.garneto.app1.common.utils;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * MD5加密
     *
     * @param string 加密字符串
     * @return 加密后的字符串
     */
    public static String md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes here uses the platform default charset, unlike encode, which uses UTF-8, so
            // the two can hash different bytes for non-ASCII text; a null string throws and is
            // caught, giving "".
            byte[] bytes = md5.digest(string.getBytes());

            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xFF turns a byte of -1 into 255, so toHexString gives "ff"; a byte
                // of 10 gives "a", padded to "0a", which keeps the result at 32 characters.
                int i = b & 0xFF;
                String hexString = Integer.toHexString(i);
                if (hexString.length() == 1) {
                    stringBuffer.append("0" + hexString); // 不足两位时补0
                } else {
                    stringBuffer.append(hexString);
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The MD5 digest of the string's UTF-8 bytes.
     */
    public static byte[] encode(String string) {
        try {
            // A null string ends in the catch and yields an empty array.
            return MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
