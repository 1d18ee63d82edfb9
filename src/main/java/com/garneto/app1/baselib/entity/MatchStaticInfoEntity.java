/*
 * Holds one row of the match_static_info table: a match number with its league, season and group
 * numbers, league and team names, logos, ranks, colour strings and other display fields, all kept
 * as strings and ints. MatchStaticInfoEntityDao_Impl fills every field from a cursor by column
 * name and writes every field back, so each field here has a matching column in both its read and
 * write methods. The fields mix private and public visibility, but that DAO goes only through the
 * getters and setters.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;

@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity {
    /**
     * The three league-name variants are separate columns, and nothing here falls back from one to
     * another when one is null.
     */
    private String enLeagueName;
    private String leagueName;
    private String tcLeagueName;
    /**
     * Boxed so a row's id can be null; the DAO's update and delete both find the row by this
     * value, and its read keeps a NULL column as null.
     */
    private Long id;
    /**
     * Like the other int fields, read from a long column and narrowed with an int cast.
     */
    private int countryId;
    private int tennisType;
    /**
     * Kept as an int rather than a boolean, so any stored number comes back unchanged.
     */
    private int hasHot;
    public String anchorImg;
    public String aniUrl;
    public String enGuestTeamName;
    public String enHostTeamName;
    /**
     * Colour values are plain strings, and their format is not checked here.
     */
    public String fontColor;
    public int groupId;
    public String guestTeamLogo;
    /**
     * Ranks are strings here, not numbers, and pass through the DAO untouched.
     */
    public String guestTeamRank;
    public String hostTeamLogo;
    public String hostTeamRank;
    public String leagueLevelColor;
    public String leagueLogo;
    public int level;
    /**
     * Not unique as far as the DAO goes: getByMatchId returns a list and deleteByMatchId removes
     * every row with this value.
     */
    public int matchId;
    /**
     * Filter key for findStaticInfoBySeasonId.
     */
    public int seasonId;
    public String tcGuestTeamName;
    public String tcHostTeamName;

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public void setTcLeagueName(String tcLeagueName) {
        this.tcLeagueName = tcLeagueName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getTennisType() {
        return tennisType;
    }

    public void setTennisType(int tennisType) {
        this.tennisType = tennisType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public String getAniUrl() {
        return aniUrl;
    }

    public void setAniUrl(String aniUrl) {
        this.aniUrl = aniUrl;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }
}
