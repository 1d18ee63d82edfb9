/*
 * Loads encrypt-lib when the class is first initialized and exposes its native key getter.
 */
package com.garneto.app1.score.component.manager;

public class JniEncrypt {

    static {
        System.loadLibrary("encrypt-lib");
    }

    public native String getNativeKey();

}
