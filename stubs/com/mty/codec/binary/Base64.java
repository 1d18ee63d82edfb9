package com.mty.codec.binary;

/**
 * Stand-in for a repackaged commons-codec Base64, called by its shrunk member names; each call is
 * handed on to the served commons-codec.
 */
public class Base64 {

    private final org.apache.commons.codec.binary.Base64 codec = new org.apache.commons.codec.binary.Base64();

    /**
     * decode(String).
     */
    public byte[] d(String base64String) {
        return codec.decode(base64String);
    }

    /**
     * decodeBase64(String).
     */
    public static byte[] p(String base64String) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64String);
    }
}
