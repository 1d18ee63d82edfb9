/*
 * A selectable entry with a display name, a confederation string and a size count. Only the name
 * can be changed after creation, and size reads 0 when it is not set.
 */
package com.garneto.app1.baselib.api.data;

public class SelectItem {
    private String cnName;
    private String confederation;
    private int size;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }
}
