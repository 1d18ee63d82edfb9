/*
 * Serves as one row of a team's match record list. A row is either a match with both teams' names,
 * logos, scores and values, or a title row for a team with its name, logo and win, loss, draw and
 * match counts. Match data from loading has no setters. League, time text, win flag, colour, the
 * show and filter flags and all title fields are written from outside, so one class covers both
 * row kinds, and getItemType picks between them.
 */
package com.garneto.app1.match.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A match of a team's record, or a team's title row (item type contentItemType) with its win,
 * loss and draw counts.
 */
public class DotaDataMatch implements MultiItemEntity {
    private String matchId;
    /**
     * matchTime is the raw long value; matchTimeStr stays null until setMatchTimeStr is called.
     */
    private long matchTime;
    private String matchTimeStr;
    private String bo;
    /**
     * The league fields have setters, so later code can write league data onto a row even when
     * loading left it null.
     */
    private String leagueId;
    private String leagueName;
    private String leagueLogo;
    private String homeTeamName;
    private String homeTeamLogo;
    private String homeTeamScore;
    private String homeValue;
    private String awayTeamName;
    private String awayTeamLogo;
    private String awayTeamScore;
    private String awayValue;
    /**
     * Stays 0 if neither the data nor setHostWinFlag gives it a value.
     */
    private int hostWinFlag; //1 主队胜 -1 客队胜
    /**
     * Stays 0 until setBgColor is called.
     */
    private int bgColor;
    /**
     * All four boolean flags start false and change only through their setters.
     */
    private boolean showLeague;
    private boolean hostFlag;
    /**
     * The title fields are null on a row until their setters run, so a match row normally leaves
     * them empty.
     */
    private String titleTeamName;
    private String titleTeamLogo;
    /**
     * Counts are strings set from outside, so they are shown as given and stay null if never set.
     */
    private String winCount;
    private String failCount;
    private String drawCount;
    private String matchCount;
    private boolean showFilterLeague;
    private boolean filterLeague;
    /**
     * Stays 0 until setItemType runs; the adapter reads it to tell a title row from a match row.
     */
    private int itemType;

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getBo() {
        return bo;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getHostWinFlag() {
        return hostWinFlag;
    }

    public void setHostWinFlag(int hostWinFlag) {
        this.hostWinFlag = hostWinFlag;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isShowLeague() {
        return showLeague;
    }

    public void setShowLeague(boolean showLeague) {
        this.showLeague = showLeague;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public boolean isShowFilterLeague() {
        return showFilterLeague;
    }

    public void setShowFilterLeague(boolean showFilterLeague) {
        this.showFilterLeague = showFilterLeague;
    }

    public boolean isFilterLeague() {
        return filterLeague;
    }

    public void setFilterLeague(boolean filterLeague) {
        this.filterLeague = filterLeague;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
