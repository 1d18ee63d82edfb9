/*
 * Holds one match row for schedule and score lists: league and team names in plain, tc and en
 * forms, ids, scores overall, by half and by game, odds, period scores, penalty stats, events, and
 * flags kept as ints. status and statusCode follow the two scales of ConstantStatusCode, and
 * isPlaying reads status against its STATUS_GOING. The league colour falls back to the level
 * colour only once initLegelColor has run. LeagueListItem.buildLeagueListItem reads the league
 * name and logo from here to start a league header.
 */
package com.garneto.app1.baselib.data.match;

import android.text.TextUtils;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

public class MatchScheduleListItemBean {
    /**
     * Private and set only through setAllLeagueName; neither constructor fills it.
     */
    private String allLeagueName;
    private int firstChar;
    /**
     * An int with a getter only; nothing in this class sets it.
     */
    private int hotValue;
    private MatchOdsBean ods;
    private String searchOds;
    /**
     * These private flags have getters but no setters here, so they read false unless filled
     * without a setter; isPlaying is the only getter that also consults another field.
     */
    private boolean abnormal;
    private boolean finished;
    private boolean hasAnimLive;
    private boolean hasVideoLive;
    private boolean numberOrChar;
    private boolean onlyMatchId;
    private boolean overTime;
    private boolean playing;
    private boolean waiting;
    /**
     * A second MatchOdsBean kept apart from ods; the full constructor sets ods but never adO.
     */
    public MatchOdsBean adO;
    public String anchorId;
    public String anchorImg;
    public String animUrl;
    public float asiaRate;
    public int awayTeamNormalScore;
    public String enGuestTeamName;
    public String enHostTeamName;
    public String enLeagueName;
    public int focus;
    public String fontColor;
    public String gameScore;
    public int groupId;
    public int guestCorner;
    public int guestCurrentDisk;
    public String guestGameScore;
    public int guestHalfScore;
    public String guestTeamFullName;
    public int guestTeamId;
    public String guestTeamLogo;
    public String guestTeamName;
    public String guestTeamRank;
    public int guestTeamScore;
    public long guestTeamScoreEndTime;
    public boolean guestTeamShow;
    /**
     * The has-flags are ints, not booleans, so callers compare them with a value rather than test
     * them directly.
     */
    public int hasAnchor;
    public int hasHot;
    public int hasLive;
    public int hasNews;
    public int hasTips;
    public int hasVid;
    public int homeTeamNormalScore;
    public int hostCorner;
    public int hostCurrentDisk;
    public String hostGameScore;
    public int hostHalfScore;
    public String hostTeamFullName;
    public int hostTeamId;
    public String hostTeamLogo;
    public String hostTeamName;
    public String hostTeamRank;
    public int hostTeamScore;
    public long hostTeamScoreEndTime;
    public boolean hostTeamShow;
    public MatchScheduleIncrementBean incrementBean;
    public boolean isScorePush;
    public String jcRound;
    public String leagueColor;
    public int leagueId;
    public String leagueLevelColor;
    /**
     * Not a parameter of the full constructor, so a bean built that way hands buildLeagueListItem
     * a null logo unless leagueLogo is set later.
     */
    public String leagueLogo;
    public String leagueName;
    public int level;
    public int lmtMode;
    /**
     * Set by neither constructor, so it stays null until assigned.
     */
    public MatchEventBean matchEventBean;
    /**
     * An int, whereas MatchEventBean holds its id as Integer and EventBean as String, so comparing
     * them needs unboxing or parsing.
     */
    public int matchId;
    /**
     * ConstantStatusCode.getSCString takes the match time as a Long, so this long is autoboxed if
     * passed there.
     */
    public long matchTime;
    /**
     * Typed from the response package, unlike the other match types held here.
     */
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public int peopleNum;
    public MatchScheduleTodayPeriodBean period;
    public String round;
    public int seasonId;
    public int side;
    public int sportType;
    /**
     * Compared with ConstantStatusCode.STATUS_GOING in isPlaying, so it follows that class's match
     * status scale.
     */
    public int status;
    /**
     * A ConstantStatusCode period code; ConstantStatusCode.getMatchStatus can derive a status from
     * it, for example 3 gives 2 and 101 gives 4.
     */
    public int statusCode;
    /**
     * Held as given; nothing in this class derives it from status or statusCode.
     */
    public String statusLable;
    public String tcGuestTeamName;
    public String tcHostTeamName;
    public String tcLeagueName;
    /**
     * A long, while getSCString takes its played time as an int, so passing it there needs a
     * narrowing cast.
     */
    public long timePlayed;
    /**
     * Set by neither constructor.
     */
    public long updateTimestamp;

    /**
     * Leaves every field at its Java default: null, 0 or false.
     */
    public MatchScheduleListItemBean() {
    }

    /**
     * Arguments go strictly by position and many neighbours share a type, so swapping host and
     * guest values compiles silently; adO, anchorId, animUrl, both full team names, leagueLogo,
     * matchEventBean, isScorePush, updateTimestamp and every private field except ods keep their
     * defaults.
     */
    public MatchScheduleListItemBean(int leagueId, int sportType, String leagueName, String tcLeagueName, String enLeagueName, int matchId, long matchTime, int hostTeamId, String hostTeamName, String tcHostTeamName, String enHostTeamName, int guestTeamId, String guestTeamName, String tcGuestTeamName, String enGuestTeamName, int hostTeamScore, int guestTeamScore, int hostHalfScore, int guestHalfScore, int seasonId, int lmtMode, int hasLive, int hasVid, int status, int statusCode, String statusLable, long timePlayed, String leagueColor, String leagueLevelColor, String hostTeamLogo, String guestTeamLogo, long hostTeamScoreEndTime, long guestTeamScoreEndTime, int hostCurrentDisk, int guestCurrentDisk, int groupId, String gameScore, String hostGameScore, String guestGameScore, int hostCorner, int guestCorner, int side, int peopleNum, String round, int homeTeamNormalScore, int awayTeamNormalScore, String hostTeamRank, String guestTeamRank, boolean hostTeamShow, boolean guestTeamShow, float asiaRate, int focus, MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty, MatchOdsBean ods, int hasNews, int hasTips, int hasAnchor, int hasHot, String fontColor, int level, String jcRound, String anchorImg, MatchScheduleIncrementBean incrementBean) {
        this.leagueId = leagueId;
        this.sportType = sportType;
        this.leagueName = leagueName;
        this.tcLeagueName = tcLeagueName;
        this.enLeagueName = enLeagueName;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.hostTeamId = hostTeamId;
        this.hostTeamName = hostTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.enHostTeamName = enHostTeamName;
        this.guestTeamId = guestTeamId;
        this.guestTeamName = guestTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.enGuestTeamName = enGuestTeamName;
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostHalfScore = hostHalfScore;
        this.guestHalfScore = guestHalfScore;
        this.seasonId = seasonId;
        this.lmtMode = lmtMode;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.status = status;
        this.statusCode = statusCode;
        this.statusLable = statusLable;
        this.timePlayed = timePlayed;
        this.leagueColor = leagueColor;
        this.leagueLevelColor = leagueLevelColor;
        this.hostTeamLogo = hostTeamLogo;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamScoreEndTime = hostTeamScoreEndTime;
        this.guestTeamScoreEndTime = guestTeamScoreEndTime;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.groupId = groupId;
        this.gameScore = gameScore;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.side = side;
        this.peopleNum = peopleNum;
        this.round = round;
        this.homeTeamNormalScore = homeTeamNormalScore;
        this.awayTeamNormalScore = awayTeamNormalScore;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
        this.hostTeamShow = hostTeamShow;
        this.guestTeamShow = guestTeamShow;
        this.asiaRate = asiaRate;
        this.focus = focus;
        this.period = period;
        this.penalty = penalty;
        this.ods = ods;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasAnchor = hasAnchor;
        this.hasHot = hasHot;
        this.fontColor = fontColor;
        this.level = level;
        this.jcRound = jcRound;
        this.anchorImg = anchorImg;
        this.incrementBean = incrementBean;
    }

    public String getAllLeagueName() {
        return allLeagueName;
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public int getFirstChar() {
        return firstChar;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    /**
     * Private and set only through setHotValue, so it reads 0 on a fresh bean.
     */
    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public int getLeagueId() {
        return leagueId;
    }

    /**
     * Read by LeagueListItem.buildLeagueListItem as the header's name.
     */
    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public MatchOdsBean getOds() {
        return ods;
    }

    public MatchScheduleTodayStatsResponseItemBean getPenalty() {
        return penalty;
    }

    public MatchScheduleTodayPeriodBean getPeriod() {
        return period;
    }

    /**
     * Has a getter but no setter here, like the private flags.
     */
    public String getSearchOds() {
        return searchOds;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changing status alone changes what isPlaying returns; statusCode and the private finished
     * and playing flags stay as they were.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Does not touch status, so the two can disagree until both are set.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusLable() {
        return statusLable;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    /**
     * Returns the private flag only; it does not compare status with
     * ConstantStatusCode.STATUS_FINISHED.
     */
    public boolean isFinished() {
        return finished;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public boolean isNumberOrChar() {
        return numberOrChar;
    }

    public boolean isOnlyMatchId() {
        return onlyMatchId;
    }

    /**
     * Returns the private flag; ConstantStatusCode.isOverTime is what derives overtime from a
     * sport type and status code, for example basketball with code 15.
     */
    public boolean isOverTime() {
        return overTime;
    }

    /** In play: the server's flag, or the match's status (the lists' own data carries only that). */
    public boolean isPlaying() {
        // For example, playing false with status 2 gives true, playing false with status 3 gives
        // false, and playing true gives true whatever status holds.
        return playing || status == ConstantStatusCode.STATUS_GOING;
    }

    public boolean isWaiting() {
        return waiting;
    }

    /**
     * A league without its own colour shows the colour of its level.
     */
    public void initLegelColor() {
        // TextUtils.isEmpty treats null and "" alike, so either is replaced and a non-empty league
        // colour is kept; for example, null with a level colour L gives L, and if both are empty
        // leagueColor takes the level's null or empty value.
        if (TextUtils.isEmpty(leagueColor)) {
            leagueColor = leagueLevelColor;
        }
    }
}
