/*
 * Implements Serializable, so a notice can be carried whole wherever Java serialization is used;
 * both fields are read-only text.
 */
package com.garneto.app1.user.data;

import java.io.Serializable;

/**
 * One system notice.
 */
public class MySystemMessageInfo implements Serializable {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
