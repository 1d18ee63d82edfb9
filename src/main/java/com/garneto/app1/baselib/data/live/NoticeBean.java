/*
 * Holds a notice's text value with a redirect URL and a browser type string, all three read-only.
 */
package com.garneto.app1.baselib.data.live;

public class NoticeBean {
    private String browserType;
    private String redirectUrl;
    private String value;

    public String getBrowserType() {
        return browserType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getValue() {
        return value;
    }
}
