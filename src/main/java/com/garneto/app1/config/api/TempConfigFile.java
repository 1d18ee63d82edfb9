/*
 * SharedPUtil subclass with only a private constructor; it assigns no store.
 */
package com.garneto.app1.config.api;

public class TempConfigFile extends SharedPUtil {

    private TempConfigFile() {
    }

}
