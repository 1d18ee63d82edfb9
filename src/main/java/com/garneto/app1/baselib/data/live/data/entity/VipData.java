/*
 * One VIP tier, with prices, discount, counts and several feature values held as strings, a list
 * of colour strings, an int picResId and a horn flag. broadCast, discount, mount, noble, picResId,
 * seat, talk and horn are writable, while the id, name and prices are read-only. The class is
 * Serializable, so an instance can go into a Bundle or Intent. Writing it throws if the stored
 * colorList object is not itself serializable.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

public class VipData implements Serializable {
    private String animationUrl;
    private String broadCast;
    private List<String> colorList;
    private String discount;
    private String firstPrice;
    private String id;
    private String mount;
    private String name;
    private String noble;
    /**
     * This int is set by a caller rather than parsed from any string. It reads 0 until setPicResId
     * runs.
     */
    private int picResId;
    private String renewalPrice;
    private String seat;
    private String sorted;
    private String talk;
    private String trumpetNum;
    private String validCount;
    private boolean horn;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getBroadCast() {
        return broadCast;
    }

    public void setBroadCast(String broadCast) {
        this.broadCast = broadCast;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getId() {
        return id;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getName() {
        return name;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getSorted() {
        return sorted;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public String getTrumpetNum() {
        return trumpetNum;
    }

    public String getValidCount() {
        return validCount;
    }

    public boolean isHorn() {
        return horn;
    }

    /**
     * This is the only boolean here, and it defaults to false until set.
     */
    public void setHorn(boolean horn) {
        this.horn = horn;
    }
}
