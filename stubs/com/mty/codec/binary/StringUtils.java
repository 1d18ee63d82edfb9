package com.mty.codec.binary;

/**
 * Stand-in for a repackaged commons-codec StringUtils, called by its shrunk member names; each
 * call is handed on to the served commons-codec.
 */
public class StringUtils {

    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        return org.apache.commons.codec.binary.StringUtils.equals(cs1, cs2);
    }

    /**
     * Shrunk name of {@link #equals(CharSequence, CharSequence)}.
     */
    public static boolean a(CharSequence cs1, CharSequence cs2) {
        return equals(cs1, cs2);
    }
}
