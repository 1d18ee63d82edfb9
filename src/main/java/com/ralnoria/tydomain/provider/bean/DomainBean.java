package com.ralnoria.tydomain.provider.bean;

import java.io.Serializable;

/**
 * A domain as the app and the domain service exchange it; it is stored as JSON.
 */
public class DomainBean implements Serializable {

    private String url;
    private String ip;
    private String cdn;
    private String cdnKey;

    public DomainBean() {
    }

    public DomainBean(String url, String ip) {
        this.url = url;
        this.ip = ip;
    }

    public DomainBean(String url, String ip, String cdn, String cdnKey) {
        this(url, ip);
        this.cdn = cdn;
        this.cdnKey = cdnKey;
    }

    public String getUrl() {
        return url;
    }

    public String getIp() {
        return ip;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCdnKey() {
        return cdnKey;
    }

    /**
     * The url without its scheme or a trailing slash, e.g. "api.host.com:8080" for
     * "https://api.host.com:8080/"; a path the url carries stays on the host.
     */
    public String getHost() {
        if (url == null) {
            return null;
        }
        String host = url;
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    @Override
    public String toString() {
        return "DomainBean{url='" + url + "', cdn='" + cdn + "'}";
    }
}
