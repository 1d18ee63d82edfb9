/*
 * Holds one notice line's text, link address and integer type, each read and written through a
 * plain getter and setter.
 */
package com.garneto.app1.common.data.bean;

/**
 * One line of the scrolling notice.
 */
public class Marquee {

    private String content;
    /**
     * Both strings stay null and the type stays zero until set, so readers must handle a missing
     * link.
     */
    private String linkUrl;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
