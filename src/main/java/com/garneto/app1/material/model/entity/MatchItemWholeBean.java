/*
 * Represents one full match entry, with team, league, season and odds data, for a list shown
 * through the com.chad.library multi-type adapter. getItemType returns 0 while MatchTimeBean
 * returns 1, so the adapter can interleave match rows with time header rows and pick a layout per
 * item. Every String getter goes through defaultValue and so never returns null, and getOds
 * substitutes an empty list. The int and long fields come back as stored, which is 0 when unset.
 */
package com.garneto.app1.material.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.material.entity.OdsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields have no access modifier, so other classes in this package can read them directly and
 * bypass the null defaults the getters apply.
 */
public class MatchItemWholeBean implements Serializable, MultiItemEntity {

    String enGuestTeamName;
    String enHostTeamName;
    String enLeagueName;
    //客队Id
    int guestTeamId;
    String guestTeamLogo;
    String guestTeamName;
    String guestTeamRank;
    String hasTips;
    //主队Id
    int hostTeamId;
    String hostTeamLogo;
    String hostTeamName;
    String hostTeamRank;
    int informationCount;
    String leagueColor;
    /**
     * Ids are ints here, unlike the String ids of MatchInfoBean and MatchVOBean, so converting
     * between these beans requires parsing or formatting.
     */
    int leagueId;
    String leagueLogo;
    String leagueName;
    //赛事Id
    int matchId;
    //赛事时间
    long matchTime;
    String round;
    int seasonId;
    int sportType;
    /**
     * getItemType does not read this field; the adapter item type is the constant in getItemType,
     * whatever value type holds.
     */
    int type;
    /**
     * 赔率数据
     */
    List<OdsBean> ods;

    public String getEnGuestTeamName() {
        return defaultValue(enGuestTeamName);
    }

    public String getEnHostTeamName() {
        return defaultValue(enHostTeamName);
    }

    public String getEnLeagueName() {
        return defaultValue(enLeagueName);
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getGuestTeamRank() {
        return defaultValue(guestTeamRank);
    }

    public String getHasTips() {
        return defaultValue(hasTips);
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(hostTeamRank);
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getLeagueColor() {
        return defaultValue(leagueColor);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return defaultValue(leagueLogo);
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * Returned as the raw long; this class fixes no unit, and 0 means it was never set.
     */
    public long getMatchTime() {
        return matchTime;
    }

    /**
     * When ods is null, each call returns a new empty ArrayList without storing it, so items added
     * to it are lost. A non-null list is returned itself, so changes to it alter this bean.
     */
    public List<OdsBean> getOds() {
        return ods == null ? new ArrayList<>() : ods;
    }

    public String getRound() {
        return defaultValue(round);
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getType() {
        return type;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setInformationCount(int informationCount) {
        this.informationCount = informationCount;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(List<OdsBean> ods) {
        this.ods = ods;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps only null to the empty string; any non-null value, including a blank one, is returned
     * as is.
     */
    private String defaultValue(String value){
        return value == null?"":value;
    }

    /**
     * Fixed at 0 for all instances, so no match entry can select a different layout through this
     * method.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
