/*
 * Holds one banner entry: image URL, link, title, media, redirect, relate and sport type strings,
 * a transit string and an optional LuckyBoxGroup. It extends BannerInfo and implements
 * MultiItemEntity, so a multi-type list adapter can call getItemType to pick the layout for the
 * entry. Only some fields have setters; the others are read-only in this class.
 */
package com.garneto.app1.baselib.data.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.material.entity.BannerInfo;

public class CommonBannerInfo extends BannerInfo implements MultiItemEntity {
    private String imgUrl;
    private String link;
    private LuckyBoxGroup luckyBoxGroup;
    private String mediaType;
    private String redirectType;
    private String relateType;
    private String sportType;
    private String title;
    private String transit;
    private boolean showWebViewRightView;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    public void setLuckyBoxGroup(LuckyBoxGroup luckyBoxGroup) {
        this.luckyBoxGroup = luckyBoxGroup;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }

    public String getTransit() {
        return transit;
    }

    public void setShowWebViewRightView(boolean showWebViewRightView) {
        this.showWebViewRightView = showWebViewRightView;
    }

    private int itemType;

    /**
     * No code in this class assigns itemType, so getItemType returns the int default 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
