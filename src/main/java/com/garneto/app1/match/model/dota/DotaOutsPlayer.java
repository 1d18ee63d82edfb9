/*
 * Gives the adapter one row per player in a MOBA battle, or a team total row. Player stats come
 * from loading, while setters for kills, deaths, assists and gold let a caller write summed values
 * into a total row. camp, win, hostFlag and expandSub are set from outside, and getItemType picks
 * the layout.
 */
package com.garneto.app1.match.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A player's data in one MOBA battle, or a team total row (item type contentItemType) with the
 * summed kills, deaths, assists and gold.
 */
public class DotaOutsPlayer implements MultiItemEntity {
    private String heroImg;
    private String playerCnName;
    private String playerEnName;
    private String statLevel;
    /**
     * Stats are strings, so summing them for a total row means parsing each value and converting
     * the result back to a string for setStatKill and the others; a null or non-numeric value has
     * to be handled by the code doing the sum.
     */
    private String statKill;
    private String statDeath;
    private String statAssists;
    private String statGold;
    private String statXpPerMin;
    private String statGoldPerMin;
    private String statKillSoldier;
    private String statKillSelfSoldier;
    private String statHeroDamage;
    private String bear;
    private String kda;
    private String participationRate;
    private String summonerSpellsOneImg;
    private String summonerSpellsTwoImg;
    /**
     * The equipment image list and rune list are null rather than empty when the data omits them.
     */
    private List<String> equipmentImgList;
    private List<PlayerRune> playerRuneList;
    /**
     * camp is 0 until setCamp runs; win and hostFlag start false until their setters run.
     */
    private int camp;
    private boolean win;
    private boolean hostFlag;
    /**
     * Starts false on every row and changes only through setExpandSub.
     */
    private boolean expandSub;
    /**
     * Stays 0 until setItemType runs; the adapter chooses between the player layout and the total
     * layout from this value.
     */
    private int itemType;

    public String getHeroImg() {
        return heroImg;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getStatLevel() {
        return statLevel;
    }

    public String getStatKill() {
        return statKill;
    }

    public void setStatKill(String statKill) {
        this.statKill = statKill;
    }

    public String getStatDeath() {
        return statDeath;
    }

    public void setStatDeath(String statDeath) {
        this.statDeath = statDeath;
    }

    public String getStatAssists() {
        return statAssists;
    }

    public void setStatAssists(String statAssists) {
        this.statAssists = statAssists;
    }

    public String getStatGold() {
        return statGold;
    }

    public void setStatGold(String statGold) {
        this.statGold = statGold;
    }

    public String getStatXpPerMin() {
        return statXpPerMin;
    }

    public String getStatGoldPerMin() {
        return statGoldPerMin;
    }

    public String getStatKillSoldier() {
        return statKillSoldier;
    }

    public String getStatKillSelfSoldier() {
        return statKillSelfSoldier;
    }

    public String getStatHeroDamage() {
        return statHeroDamage;
    }

    public String getBear() {
        return bear;
    }

    public String getKda() {
        return kda;
    }

    public String getParticipationRate() {
        return participationRate;
    }

    public String getSummonerSpellsOneImg() {
        return summonerSpellsOneImg;
    }

    public String getSummonerSpellsTwoImg() {
        return summonerSpellsTwoImg;
    }

    public List<String> getEquipmentImgList() {
        return equipmentImgList;
    }

    public List<PlayerRune> getPlayerRuneList() {
        return playerRuneList;
    }

    public int getCamp() {
        return camp;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public boolean isExpandSub() {
        return expandSub;
    }

    public void setExpandSub(boolean expandSub) {
        this.expandSub = expandSub;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
