/*
 * Holds one match row for schedule search results, filled from JSON by Gson through the
 * @SerializedName keys, by the 28-argument constructor, or by copying selected values from a
 * MatchInfo. Every field is public except leagueColor. Each field has a plain getter and setter
 * except hostTeamFullName and guestTeamFullName, which have none. The MatchInfo constructor
 * converts that object's values into the int and long fields here and swallows any exception, so a
 * failed copy yields a partly filled item rather than an error.
 */
package com.garneto.app1.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.StringParser;

public class SearchScheduleListItemBean {

    @SerializedName("matchId")
    public int matchId ;

    @SerializedName("animUrl")
    public String animUrl ;

    /**
     * matchTime is a long, unlike the int ids and scores, and the MatchInfo constructor fills it
     * through parseLong rather than parseInt.
     */
    @SerializedName("matchTime")
    public long matchTime ;

    @SerializedName("homeTeamName")
    public String homeTeamName ;

    @SerializedName("awayTeamName")
    public String awayTeamName ;

    /**
     * None of this class's constructors or accessors touch hostTeamFullName or guestTeamFullName,
     * so they are filled from JSON or by writing the public field.
     */
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;

    @SerializedName("guestTeamFullName")
    public String guestTeamFullName ;

    @SerializedName("leagueName")
    public String leagueName ;

    @SerializedName("leagueLevelColor")
    public String leagueLevelColor ;

    @SerializedName("homeTeamScore")
    public int    homeTeamScore ;

    @SerializedName("awayTeamScore")
    public int    awayTeamScore ;

    /**
     * status and statusCode are separate ints with separate keys; the 28-argument constructor sets
     * status but not statusCode, while the MatchInfo constructor sets both.
     */
    @SerializedName("status")
    public int    status ;

    /**
     * timePlayed has no constructor parameter; it comes from JSON or from setTimePlayed.
     */
    @SerializedName("timePlayed")
    public long  timePlayed;

    @SerializedName("statusName")
    public String statusName ;

    @SerializedName("roundType")
    public String roundType;

    @SerializedName("ishot")
    public int ishot ;

    @SerializedName("hostTeamLogo")
    public String hostTeamLogo ;

    @SerializedName("guestTeamLogo")
    public String guestTeamLogo ;

    @SerializedName("lmtMode")
    public int lmtMode ;

    @SerializedName("hasLive")
    public int hasLive ;

    @SerializedName("hasVid")
    public int hasVid ;

    @SerializedName("hasTips")
    public int hasTips ;

    @SerializedName("hasProphecy")
    public int hasProphecy;

    @SerializedName("anchorLogo")
    public String anchorLogo ;

    @SerializedName("sportType")
    public int sportType ;

    @SerializedName("isJc")
    public int isJc ;

    @SerializedName("isFive")
    public int isFive ;

    @SerializedName("jcIssue")
    public String jcIssue ;

    @SerializedName("jcRound")
    public String jcRound ;

    /**
     * The JSON key and the field are both named adO, but its accessors are getOds and setOds, so
     * search for those names when tracing where it is read or written.
     */
    @SerializedName("adO")
    public String adO ;

    @SerializedName("focus")
    public int focus ;


    @SerializedName("statusCode")
    public int statusCode;


    /**
     * Although leagueColor is private, Gson still fills it, because it sets fields by reflection
     * regardless of access; other code reaches it through getLeagueColor and setLeagueColor. It is
     * separate from leagueLevelColor, which has its own key.
     */
    @SerializedName("leagueColor")
    private String leagueColor;

    /**
     * The getters and setters below only read or write their matching field, with no checks or
     * conversions.
     */
    public String getAnchorLogo() {
        return anchorLogo;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getFocus() {
        return focus;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasProphecy() {
        return hasProphecy;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasVid() {
        return hasVid;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public int getIsFive() {
        return isFive;
    }

    public int getIsJc() {
        return isJc;
    }

    public int getIshot() {
        return ishot;
    }

    public String getJcIssue() {
        return jcIssue;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    /**
     * Returns the adO field, under a name that differs from the field and its JSON key.
     */
    public String getOds() {
        return adO;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setAnchorLogo(String anchorLogo) {
        this.anchorLogo = anchorLogo;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasProphecy(int hasProphecy) {
        this.hasProphecy = hasProphecy;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setIsFive(int isFive) {
        this.isFive = isFive;
    }

    public void setIsJc(int isJc) {
        this.isJc = isJc;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public void setJcIssue(String jcIssue) {
        this.jcIssue = jcIssue;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Writes the adO field; it is the counterpart of getOds.
     */
    public void setOds(String ods) {
        this.adO = ods;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }


    /**
     * statusCode, timePlayed, leagueColor and the two full-name fields are not parameters here, so
     * they keep their defaults of 0, 0L or null.
     */
    public SearchScheduleListItemBean(int matchId, String animUrl, long matchTime, String homeTeamName, String awayTeamName, String leagueName, String leagueLevelColor, int homeTeamScore, int awayTeamScore, int status, String statusName, String roundType, int ishot, String hostTeamLogo, String guestTeamLogo, int lmtMode, int hasLive, int hasVid, int hasTips, int hasProphecy, String anchorLogo, int sportType, int isJc, int isFive, String jcIssue, String jcRound, String adO, int focus) {
        this.matchId = matchId;
        this.animUrl = animUrl;
        this.matchTime = matchTime;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.leagueName = leagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.status = status;
        this.statusName = statusName;
        this.roundType = roundType;
        this.ishot = ishot;
        this.hostTeamLogo = hostTeamLogo;
        this.guestTeamLogo = guestTeamLogo;
        this.lmtMode = lmtMode;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.hasTips = hasTips;
        this.hasProphecy = hasProphecy;
        this.anchorLogo = anchorLogo;
        this.sportType = sportType;
        this.isJc = isJc;
        this.isFive = isFive;
        this.jcIssue = jcIssue;
        this.jcRound = jcRound;
        this.adO = adO;
        this.focus = focus;
    }

    /**
     * Leaves every field at its Java default. Gson uses a no-argument constructor when one exists,
     * and callers can fill the item through the setters.
     */
    public SearchScheduleListItemBean() {
    }

    /**
     * Copies the team, logo and league strings directly and parses the numeric values from
     * MatchInfo; fields with no counterpart there, such as animUrl, the has* flags and adO, stay
     * at their defaults.
     */
    public SearchScheduleListItemBean(MatchInfo matchInfo) {
        // The whole copy shares one try block. An exception, including a NullPointerException when
        // matchInfo is null, stops the copy at that statement: fields assigned before it keep
        // their new values, the rest keep their defaults, and the object is still constructed.
        try {
            // MatchInfo's host and guest team names map onto homeTeamName and awayTeamName here,
            // while the logos keep the host and guest naming.
            homeTeamName = matchInfo.getHostTeamName();
            awayTeamName = matchInfo.getGuestTeamName();
            hostTeamLogo = matchInfo.getHostTeamLogo();
            guestTeamLogo = matchInfo.getGuestTeamLogo();
            leagueName = matchInfo.getLeagueName();

            // Each value is parsed on its own, so one that is empty or not a number leaves only
            // its field at 0.
            sportType = StringParser.parseInt(matchInfo.getSportType());
            matchId = StringParser.parseInt(matchInfo.getMatchId());
            homeTeamScore = StringParser.parseInt(matchInfo.getHostTeamScore());
            awayTeamScore = StringParser.parseInt(matchInfo.getGuestTeamScore());
            status = StringParser.parseInt(matchInfo.getStatus());
            statusCode = StringParser.parseInt(matchInfo.getStatusCode());
            // matchTime is the only value read with parseLong, which matches its long field type.
            matchTime = StringParser.parseLong(matchInfo.getMatchTime());
            // leagueColor needs no parsing and is copied as is.
            leagueColor = matchInfo.getLeagueColor();

        } catch (Exception e) {
            // The trace is printed and the exception is not rethrown, so the caller gets no signal
            // that the copy stopped early and must inspect the fields if that matters.
            e.printStackTrace();
        }
    }

}
