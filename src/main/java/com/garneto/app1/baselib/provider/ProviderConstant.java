/*
 * Four empty nested classes act only as named groups; none declare members.
 */
package com.garneto.app1.baselib.provider;

public class ProviderConstant {
    public static class MATCH {
    }

    public static class LIVE {
    }

    public static class USER {
    }

    public static class SETTING {
    }


}
