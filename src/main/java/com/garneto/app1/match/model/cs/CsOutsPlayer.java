/*
 * Gives the recycler adapter one row per entry: either a player's battle stats and equipment
 * values, which have no setters, or a title row whose text is stored through setTitle. The adapter
 * chooses a layout from getItemType, so a row's kind is whatever setItemType last stored. hostFlag
 * and colorIndex are also written from outside after loading, so one list can mix both teams'
 * rows.
 */
package com.garneto.app1.match.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A player's CS battle data, or a title row (item type contentItemType) holding only the title.
 */
public class CsOutsPlayer implements MultiItemEntity {
    private String title;
    private boolean hostFlag;
    private int colorIndex;
    private String playerPicUrl;
    private String playerCnName;
    private String playerEnName;
    /**
     * Stats are kept as the strings received, so they can be shown without parsing, and any stat
     * missing from the data is null.
     */
    private String kills;
    private String headshot;
    private String deaths;
    private String assists;
    private String assistsFlash;
    private String kdDiff;
    private String adr;
    private String kast;
    private String fkDiff;
    private String rating20;
    /**
     * These equipment values are ints, so they read 0 when the data leaves them out; no meaning
     * for other values is defined here.
     */
    private int helmet;
    private int kevlar;
    private int hasDefusekit;
    private int weaponId;
    /**
     * Stays 0 until setItemType runs. The adapter reads it to pick the row layout, so a title row
     * must be given its type before the list reaches the adapter.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getKills() {
        return kills;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getAssists() {
        return assists;
    }

    public String getAssistsFlash() {
        return assistsFlash;
    }

    public String getKdDiff() {
        return kdDiff;
    }

    public String getAdr() {
        return adr;
    }

    public String getKast() {
        return kast;
    }

    public String getFkDiff() {
        return fkDiff;
    }

    public String getRating20() {
        return rating20;
    }

    public int getHelmet() {
        return helmet;
    }

    public int getKevlar() {
        return kevlar;
    }

    public int getHasDefusekit() {
        return hasDefusekit;
    }

    public int getWeaponId() {
        return weaponId;
    }

    /**
     * MultiItemEntity requires this method; it returns the stored value without checking it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
