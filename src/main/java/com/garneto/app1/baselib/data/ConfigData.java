/*
 * A single configuration value, kept as a string.
 */
package com.garneto.app1.baselib.data;

public class ConfigData {
    public String value;
}
