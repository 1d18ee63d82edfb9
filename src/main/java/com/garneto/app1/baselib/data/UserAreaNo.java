/*
 * Holds a stateCode int with its zhName; both are read-only.
 */
package com.garneto.app1.baselib.data;

public class UserAreaNo {
    private int stateCode;
    private String zhName;

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }
}
