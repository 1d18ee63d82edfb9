/*
 * Represents one row comparing a host player and a guest player side by side in a multi-type list.
 * Each side has the same four fields (name, number, picture URL and usual position), and each one
 * has a getter and setter. The row's view type is fixed by the constructor, because there is no
 * setter for it.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchBattleArrayItem implements MultiItemEntity {
    private String guestName;
    private String guestNum;
    private String guestPicUrl;
    private String guestPositionOften;
    private String hostName;
    private String hostNum;
    private String hostPicUrl;
    private String hostPositionOften;

    /**
     * Leaves itemType at 0, so this row gets whatever layout the adapter maps to type 0.
     */
    public MatchBattleArrayItem() {
    }

    /**
     * The only way to give the row a non-zero view type, since itemType has no setter.
     */
    public MatchBattleArrayItem(int itemType) {
        this.itemType = itemType;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestNum() {
        return guestNum;
    }

    public void setGuestNum(String guestNum) {
        this.guestNum = guestNum;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public String getGuestPositionOften() {
        return guestPositionOften;
    }

    public void setGuestPositionOften(String guestPositionOften) {
        this.guestPositionOften = guestPositionOften;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostNum() {
        return hostNum;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public String getHostPositionOften() {
        return hostPositionOften;
    }

    public void setHostPositionOften(String hostPositionOften) {
        this.hostPositionOften = hostPositionOften;
    }

    /**
     * Set only through the constructor; reported to the adapter through getItemType.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
