/*
 * Holds one domain with its probe results (latency, valid, checked) and the fields derived from
 * its DomainBean. Identity is the host compared without case, so sets and maps treat
 * "API.host.com" and "api.host.com" as one domain. The no-argument constructor leaves every field
 * at its default, with port -1 and no bean.
 */
package com.ralnoria.tydomain.provider.entity;

import com.ralnoria.tydomain.provider.bean.DomainBean;

/**
 * A domain with its probe state. Two entities are equal when their hosts match.
 */
public class DomainEntity {

    private String id;
    private String url;
    private String host;
    /**
     * -1 means the host names no port.
     */
    private int port = -1;
    private int type;
    private long latency;
    private boolean valid;
    private boolean checked;
    private boolean preferred;
    private DomainBean domain;

    public DomainEntity() {
    }

    public DomainEntity(DomainBean domain) {
        this.domain = domain;
        // domain must not be null; its url and host are copied once and not updated afterwards.
        this.url = domain.getUrl();
        this.host = domain.getHost();
        // The host doubles as the id.
        this.id = host;
        // The port comes from the text after the last colon: "api.host.com:8080" gives 8080. A
        // host without a colon, or with a tail that isn't a number such as "api.host.com:8080/v1",
        // keeps -1.
        if (host != null && host.lastIndexOf(':') > 0) {
            try {
                port = Integer.parseInt(host.substring(host.lastIndexOf(':') + 1));
            } catch (NumberFormatException ignore) {
            }
        }
    }

    /**
     * The bean this entity came from, or one made from its url.
     */
    public DomainBean toBean() {
        // An entity without its bean gets a new one carrying only the url and an empty ip, so cdn
        // and cdnKey are lost.
        return domain != null ? domain : new DomainBean(url, "");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLatency() {
        return latency;
    }

    public void setLatency(long latency) {
        this.latency = latency;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An entity without a host equals only itself.
        if (!(o instanceof DomainEntity) || host == null) {
            return false;
        }
        return host.equalsIgnoreCase(((DomainEntity) o).host);
    }

    @Override
    public int hashCode() {
        // Lower-casing the host gives equal entities the same hash, matching equalsIgnoreCase in
        // equals.
        return host == null ? 0 : host.toLowerCase().hashCode();
    }
}
