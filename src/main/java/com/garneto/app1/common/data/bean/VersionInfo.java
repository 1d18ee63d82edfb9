/*
 * Holds a server version record: a version string, a download address, text content and an int
 * forceUpdate flag, through plain accessors.
 */
package com.garneto.app1.common.data.bean;

/**
 * The latest app version on the server.
 */
public class VersionInfo {

    private String version;
    private String downloadUrl;
    private String content;
    /**
     * forceUpdate is an int, not a boolean, and reads 0 when the field is missing; what other
     * values mean is left to callers.
     */
    private int forceUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
