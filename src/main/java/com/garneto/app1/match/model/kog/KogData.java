/*
 * Row model for a KOG history list in which title rows and match rows share one class, and
 * getItemType picks the layout. The match fields have only getters, except matchTime; the title
 * fields, counts, hostFlag and itemType have setters, so title rows are assembled in code rather
 * than loaded.
 */
package com.garneto.app1.match.model.kog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A KOG match of a team's history, or a history block's title row (item type contentItemType)
 * with the team's win, loss and draw counts and win rate.
 */
public class KogData implements MultiItemEntity {
    private String matchId;
    private String matchTime;
    private String leagueId;
    private String leagueName;
    private String leagueLogo;
    private String bo;
    private String homeTeamName;
    private String homeTeamLogo;
    private String homeTeamScore;
    private String awayTeamName;
    private String awayTeamLogo;
    private String awayTeamScore;
    /**
     * The title fields are unset on match rows, so code reading them there should expect null.
     */
    private String title;
    private String titleTeamName;
    private String titleTeamLogo;
    /**
     * The counts are strings, like those in KogDataRes.History, so they can be copied across
     * without conversion.
     */
    private String winCount;
    private String loseCount;
    private String avgCount;
    private String wRate;
    /**
     * False by default; host rows have to be marked explicitly, since nothing here works it out
     * from the team names or ids.
     */
    private boolean hostFlag;
    /**
     * Defaults to 0, so each row needs setItemType before binding unless 0 is the layout it should
     * get.
     */
    private int itemType;

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * This is the only match field with a setter, so the time can be replaced after loading
     * without touching the other match fields.
     */
    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getBo() {
        return bo;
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

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public String getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(String avgCount) {
        this.avgCount = avgCount;
    }

    public String getWRate() {
        return wRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
