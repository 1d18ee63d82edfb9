/*
 * Holds one advert's code, name, image and link as strings plus a numeric link type, each behind a
 * plain getter and setter with no checks. Unset strings read null and linkType reads 0.
 */
package com.garneto.app1.common.data.bean;

/**
 * An advert slot answer from the server.
 */
public class CommonAdv {

    private String advCode;
    private String advName;
    private String imgUrl;
    private String linkUrl;
    /**
     * A numeric kind of link; this class does not interpret its values.
     */
    private int linkType;

    public String getAdvCode() {
        return advCode;
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
