/*
 * Holds the header part of the hot page response: a banner list, a list of BulletBlocks and one
 * SpecialBlocks, each mapped from the JSON key of the same name.
 */
package com.garneto.app1.information.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;

import java.util.List;

/**
 * hot页面头部数据
 */
public class InfoHotHeaderData {

    @SerializedName("bannerList")
    private List<CommonBannerInfo> bannerList;
    @SerializedName("bulletBlocks")
    private List<BulletBlocks> bulletBlocks;
    @SerializedName("specialBlocks")
    private SpecialBlocks specialBlocks;

    /**
     * The constructor stores the given references as they are; Gson can also fill these fields
     * straight from JSON by their serialized names.
     */
    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        this.specialBlocks = specialBlocks;
    }

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }

    public void setBannerList(List<CommonBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBulletBlocks(List<BulletBlocks> bulletBlocks) {
        this.bulletBlocks = bulletBlocks;
    }

    public void setSpecialBlocks(SpecialBlocks specialBlocks) {
        this.specialBlocks = specialBlocks;
    }

}
