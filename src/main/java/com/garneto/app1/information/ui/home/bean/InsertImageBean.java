package com.garneto.app1.information.ui.home.bean;

/**
 * One step of inserting pictures into the article editor: type 1 = start, 2 = a picture path,
 * 4 = the subscription (Disposable), 5 = an error (Throwable). data holds the matching value.
 */
public class InsertImageBean {
    private final int type;
    private final Object data;

    public InsertImageBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
