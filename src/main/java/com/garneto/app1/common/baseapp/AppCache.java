/*
 * Holds three fixed default string fields behind a private constructor, so no outside code can
 * create it.
 */
package com.garneto.app1.common.baseapp;

public class AppCache {

    private String defaultId = "10000";
    private String defaultValue = "\u950b";
    private String defaultImagePath = "Image/20160819/1471570856669.jpeg";

    private AppCache() {
    }

}
