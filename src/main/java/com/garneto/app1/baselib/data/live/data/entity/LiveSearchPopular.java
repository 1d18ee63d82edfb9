/*
 * Holds a single content string with a getter and setter; it is null until set.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveSearchPopular {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
