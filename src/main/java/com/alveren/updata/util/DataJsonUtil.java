/*
 * Serialises objects to JSON with one shared Gson instance, printing the stack trace and returning
 * null instead of throwing when serialisation fails.
 */
package com.alveren.updata.util;

import com.google.gson.Gson;

public class DataJsonUtil {
    private static Gson gson = new Gson();

    private DataJsonUtil() {
    }

    public static String toJson(Object obj) {
        String str = null;
        try {
            if (gson != null) {
                str = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
