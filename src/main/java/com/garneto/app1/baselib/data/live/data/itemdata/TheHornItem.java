/*
 * Read-only entry with content, a createdDate string and a type, each null when unset. The date is
 * kept unparsed.
 */
package com.garneto.app1.baselib.data.live.data.itemdata;

public class TheHornItem {
    private String content;
    private String createdDate;
    private String type;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }
}
