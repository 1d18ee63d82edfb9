package com.mty.codec.digest;

/**
 * Stand-in for a repackaged commons-codec DigestUtils, called by its shrunk member names; each
 * call is handed on to the served commons-codec.
 */
public class DigestUtils {

    /**
     * md5Hex(String): the MD5 digest of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String e(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
