package com.garneto.app1.common.utils;

/**
 * Hex text of a byte array.
 */
public class Hex {
    /**
     * Two lowercase hex digits per byte, so an MD5 digest gives 32 characters; null gives null.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
