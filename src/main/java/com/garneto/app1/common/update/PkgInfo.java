/*
 * Gson model for one release entry. It is used for the server's info and latest entries and also
 * for the single result that UpdateApi builds from them. The getters for channel, msg, path,
 * status and version pass through defaultValue, so callers get "" instead of null. officialUrl and
 * title are returned as stored and may be null.
 */
package com.garneto.app1.common.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PkgInfo implements Serializable {

    /**
     * These values are compared against server status strings, and they are also written into the
     * result built by UpdateApi under a shifted meaning. For a newer server release marked
     * "available", the result status is obsolete. For one marked "deprecated", the result status
     * is available.
     */
    public static final String STATUS_AVAILABLE = "available";
    public static final String STATUS_DEPRECATED = "deprecated";
    public static final String STATUS_OBSOLETE = "obsolete";
    public static final String STATUS_OBSOLETE_STOP = "obsolete_stop";

    public PkgInfo() {
    }

    @SerializedName(value = "channel")
    private String channel;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "path")
    private String path;
    @SerializedName(value = "msg")
    private String msg;
    @SerializedName(value = "officialUrl")
    private String officialUrl;

    /**
     * This field has no SerializedName, so Gson maps it by its own field name. No update code in
     * this package sets it.
     */
    private String title;

    public String getChannel() {
        return defaultValue(channel);
    }

    public String getMsg() {
        return defaultValue(msg);
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPath() {
        return defaultValue(path);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return defaultValue(version);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Turns null into "", so an unset field reads as empty rather than throwing on a later equals
     * call.
     */
    private String defaultValue(String info) {
        return info == null ? "" : info;
    }
}
