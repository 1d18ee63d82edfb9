/*
 * Maps a second client configuration response from JSON through Gson annotations. Part of it is
 * exposed through plain getters that return each field as stored, with no defaulting. Most flags
 * and counts are boxed Boolean or Integer, so they stay null when the response omits the key, and
 * a caller must check before unboxing.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;

public class LineServiceData2 {
    /**
     * Boxed like the other switches: null means the key was absent, which differs from an explicit
     * false.
     */
    @SerializedName("activeUserSwitch")
    private Boolean activeUserSwitch;
    @SerializedName("channel")
    private String channel;
    @SerializedName("clientType")
    private Integer clientType;
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("emailService")
    private String emailService;
    @SerializedName("forceLoginSwitch")
    private Boolean forceLoginSwitch;
    @SerializedName("imAppCopywriter")
    private String imAppCopywriter;
    @SerializedName("imAppDisplayLocation")
    private String imAppDisplayLocation;
    @SerializedName("imAppLogoUrl")
    private String imAppLogoUrl;
    @SerializedName("imDownloadUrl")
    private String imDownloadUrl;
    @SerializedName("markLogo")
    private String markLogo;
    @SerializedName("qqService")
    private String qqService;
    @SerializedName("serviceType")
    private Integer serviceType;
    @SerializedName("version")
    private String version;
    @SerializedName("showGiftExchange")
    private Boolean showGiftExchange;
    @SerializedName("showLive")
    private Boolean showLive;
    @SerializedName("showVideo")
    private Boolean showVideo;
    @SerializedName("showAnimation")
    private Boolean showAnimation;
    /**
     * The one primitive flag here; an absent key leaves it false, so absent and false cannot be
     * told apart.
     */
    @SerializedName("showRecharge")
    private boolean showRecharge;
    @SerializedName("anchorNum")
    private Integer anchorNum;
    @SerializedName("leagueNum")
    private Integer leagueNum;
    @SerializedName("riskFlag")
    private Boolean riskFlag;
    /**
     * Both label fields are kept as single strings exactly as the response sends them; this class
     * does no splitting.
     */
    @SerializedName("lableNames")
    private String lableNames;
    @SerializedName("lableIds")
    private String lableIds;
    @SerializedName("id")
    private Integer id;
    @SerializedName("showLiveCover")
    private Boolean showLiveCover;

    /**
     * Returns the raw Boolean; writing if (getActiveUserSwitch()) throws NullPointerException when
     * the key was missing.
     */
    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Null when the response has no clientType; unboxing it to int in that case throws.
     */
    public Integer getClientType() {
        return clientType;
    }

    public String getEchatUrl() {
        return echatUrl;
    }

    public String getEmailService() {
        return emailService;
    }

    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getImAppCopywriter() {
        return imAppCopywriter;
    }

    public String getImAppDisplayLocation() {
        return imAppDisplayLocation;
    }

    public String getImAppLogoUrl() {
        return imAppLogoUrl;
    }

    public String getImDownloadUrl() {
        return imDownloadUrl;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public String getQqService() {
        return qqService;
    }

    public Boolean getRiskFlag() {
        return riskFlag;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Boolean getShowGiftExchange() {
        return showGiftExchange;
    }

    public Boolean getShowLiveCover() {
        return showLiveCover;
    }

    public String getVersion() {
        return version;
    }
}
