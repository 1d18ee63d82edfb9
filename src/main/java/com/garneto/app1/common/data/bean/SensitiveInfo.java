/*
 * Holds one text and a flag for it; the flag defaults to false until it is set, so an unset result
 * reads as not sensitive.
 */
package com.garneto.app1.common.data.bean;

/**
 * Text sent for a sensitive-word check, and the verdict.
 */
public class SensitiveInfo {

    private String content;
    private boolean sensitive;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public void setSensitive(boolean sensitive) {
        this.sensitive = sensitive;
    }
}
