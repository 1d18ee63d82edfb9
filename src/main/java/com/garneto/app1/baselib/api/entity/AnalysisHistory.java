/*
 * Summarizes a run of past matches for one current team. It holds the team's id, logo and name,
 * host win, draw and loss counts and scores, PK and Size counts, points per game, rate strings and
 * the MatchTeamInfo list. Most fields have setters, so a caller can build or adjust the summary in
 * code, for example by labelling it with the team it describes before display. The host win, draw
 * and loss counts are strings, while the PK and Size counts are ints. The two groups therefore
 * behave differently when absent: the strings read null and the ints read 0.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class AnalysisHistory {
    private String asiaRateStr;
    /**
     * The current-team fields are plain values with setters. Nothing here ties them to teamInfo or
     * to the matches list, so callers keep all three consistent themselves.
     */
    private String currTeamId;
    private String currTeamLogo;
    private String currTeamName;
    private String dxRateStr;
    /**
     * String counts like this one stay null when absent and must be parsed before arithmetic. For
     * example, "3" parses to 3, but null cannot be parsed.
     */
    private String hostDrawNum;
    private String hostLoseNum;
    private String hostLoseScore;
    /**
     * PK counts read 0 when unset, so a summary with all three at 0 looks the same as one that was
     * never filled.
     */
    private int hostPKDrawNum;
    private int hostPKLoseNum;
    private int hostPKWinNum;
    private String hostWinNum;
    private String hostWinScore;
    private String loseNum;
    /**
     * The matches behind the counts. The counts are stored separately, so nothing checks that they
     * agree with this list.
     */
    private List<MatchTeamInfo> matches;
    private String pointsGetPerGame;
    private String pointsLostPerGame;
    /**
     * The team this summary belongs to. It is written through setTeamInfo and read back through
     * getTeamInfo.
     */
    private MatchTeamInfo teamInfo;
    private String WRateStr;
    private String winNum;
    /**
     * Size counts are ints that default to 0. This class gives them setters only.
     */
    private int hostSizeDrawNum;
    private int hostSizeLoseNum;
    private int hostSizeWinNum;

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getCurrTeamId() {
        return currTeamId;
    }

    /**
     * The setters store the given values as they are, with no validation or trimming.
     */
    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public String getCurrTeamLogo() {
        return currTeamLogo;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public String getCurrTeamName() {
        return currTeamName;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getHostDrawNum() {
        return hostDrawNum;
    }

    public void setHostDrawNum(String hostDrawNum) {
        this.hostDrawNum = hostDrawNum;
    }

    public String getHostLoseNum() {
        return hostLoseNum;
    }

    public void setHostLoseNum(String hostLoseNum) {
        this.hostLoseNum = hostLoseNum;
    }

    public String getHostLoseScore() {
        return hostLoseScore;
    }

    public void setHostLoseScore(String hostLoseScore) {
        this.hostLoseScore = hostLoseScore;
    }

    public int getHostPKDrawNum() {
        return hostPKDrawNum;
    }

    public void setHostPKDrawNum(int hostPKDrawNum) {
        this.hostPKDrawNum = hostPKDrawNum;
    }

    public int getHostPKLoseNum() {
        return hostPKLoseNum;
    }

    public void setHostPKLoseNum(int hostPKLoseNum) {
        this.hostPKLoseNum = hostPKLoseNum;
    }

    public int getHostPKWinNum() {
        return hostPKWinNum;
    }

    public void setHostPKWinNum(int hostPKWinNum) {
        this.hostPKWinNum = hostPKWinNum;
    }

    public String getHostWinNum() {
        return hostWinNum;
    }

    public void setHostWinNum(String hostWinNum) {
        this.hostWinNum = hostWinNum;
    }

    public String getHostWinScore() {
        return hostWinScore;
    }

    public void setHostWinScore(String hostWinScore) {
        this.hostWinScore = hostWinScore;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getPointsGetPerGame() {
        return pointsGetPerGame;
    }

    public String getPointsLostPerGame() {
        return pointsLostPerGame;
    }

    public MatchTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public String getWRateStr() {
        return WRateStr;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setHostSizeDrawNum(int hostSizeDrawNum) {
        this.hostSizeDrawNum = hostSizeDrawNum;
    }

    public void setHostSizeLoseNum(int hostSizeLoseNum) {
        this.hostSizeLoseNum = hostSizeLoseNum;
    }

    public void setHostSizeWinNum(int hostSizeWinNum) {
        this.hostSizeWinNum = hostSizeWinNum;
    }
}
