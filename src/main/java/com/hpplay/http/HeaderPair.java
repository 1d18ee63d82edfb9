/*
 * Holds one header's name and value, each starting as an empty string.
 */
package com.hpplay.http;

public class HeaderPair {
    private String name = new String();
    private String value = new String();
    public String getName() {
        return name;
    }
    public String getValue() {
        return value;
    }
}
