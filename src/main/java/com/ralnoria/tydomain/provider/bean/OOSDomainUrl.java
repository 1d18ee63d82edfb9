package com.ralnoria.tydomain.provider.bean;

/**
 * An address of a published domain list: type 1 is the app's own request domain, 2 a mirror.
 */
public class OOSDomainUrl {

    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
