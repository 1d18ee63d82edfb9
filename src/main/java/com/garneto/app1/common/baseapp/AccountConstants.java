/*
 * Holds a mutable static flag, false by default, and a string key for a dark-style setting.
 */
package com.garneto.app1.common.baseapp;

public class AccountConstants {
    public static class AccountSetConstant {

        public static boolean personDarkEnabled = false;
        public static String personDarkStyle = "person_dark_style";

    }

}
