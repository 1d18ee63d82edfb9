/*
 * Gson model of the domain configuration that ResourceConfigApi requests and caches as JSON. Each
 * SerializedName maps a field to the JSON key of the same name. Because the class has an implicit
 * no-argument constructor, a key that is absent leaves the field's initializer value. So the show
 * flags default to true, isShowLiveAd to false and liveAdLink to an empty string. When nothing is
 * cached, getConfig builds a fallback instance through the setters.
 */
package com.garneto.app1.common.api;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class ResourceConfig {

    @SerializedName("videoDomain")
    private String videoDomain;
    @SerializedName("newsShareDomain")
    private String newsShareDomain;
    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList;
    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress;
    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey;

    @SerializedName("liveContractQq")
    private String liveContractQq;
    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq;

    @SerializedName("isShowMatch")
    private boolean isShowMatch = true;        // 赛事

    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive = true;   // 主播直播

    @SerializedName("isShowInformation")
    private boolean isShowInformation = true;  // 资讯

    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao = true;

    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd = false;   // 是否展示直播广告
    @SerializedName("liveAdLink")
    private String liveAdLink = "";  // 直播广告链接

    /**
     * These two fields have no SerializedName, so Gson maps them by their field names.
     */
    private String apiHost;
    private String imgApiHost;

    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getImgApiHost() {
        return imgApiHost;
    }

    /**
     * Unlike the other getters, this one passes through DefaultV.defaultIfNullEmpty instead of
     * returning the raw field. cacheConfig stores this value as the video referer.
     */
    public String getVideoDomain() {
        return DefaultV.defaultIfNullEmpty(videoDomain);
    }

    /**
     * ResourceConfigApi.getConfig uses these setters to build its fallback config.
     */
    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }

    @Override
    public String toString() {
        // Appends every serialised field except videoDomain, apiHost and imgApiHost.
        final StringBuffer sb = new StringBuffer("ResourceConfig{");
        sb.append(", newsShareDomain='").append(newsShareDomain).append('\'');
        sb.append(", no1VideoWhiteList='").append(no1VideoWhiteList).append('\'');
        sb.append(", no2VideoRequestAddress='").append(no2VideoRequestAddress).append('\'');
        sb.append(", no2VideoAppkey='").append(no2VideoAppkey).append('\'');
        sb.append(", liveContractQq='").append(liveContractQq).append('\'');
        sb.append(", onlineCustomerServiceQq='").append(onlineCustomerServiceQq).append('\'');
        sb.append(", isShowMatch=").append(isShowMatch);
        sb.append(", isShowAnchorLive=").append(isShowAnchorLive);
        sb.append(", isShowInformation=").append(isShowInformation);
        sb.append(", isShowYouLiao=").append(isShowYouLiao);
        sb.append(", isShowLiveAd=").append(isShowLiveAd);
        sb.append(", liveAdLink=").append(liveAdLink);
        sb.append('}');
        return sb.toString();
    }
}
