/*
 * Holds one bar entry as its name, a value kept as text and a description.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibInfoBarStatItem {
    private String desc;
    private String name;
    private String value;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
