/*
 * Gson model for the update-check response. UpdateApi.checkUpgrade reads the status of info plus
 * the fields of latest, while the CDN fallback reads only latest.
 */
package com.garneto.app1.common.update;

import com.google.gson.annotations.SerializedName;

public class CheckInfo {

    @SerializedName(value = "info")
    private PkgInfo info;
    @SerializedName(value = "latest")
    private PkgInfo latest;
    @SerializedName("officialUrl")
    private String officialUrl;

    public CheckInfo() {
    }

    public PkgInfo getInfo() {
        return info;
    }

    public PkgInfo getLatest() {
        return latest;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }
}
