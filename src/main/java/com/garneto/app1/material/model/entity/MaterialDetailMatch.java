/*
 * Holds one match record for a material detail: team names, logos and scores, league and round
 * labels, status and timing, plus two nested odd objects. Every String getter returns its field
 * through DefaultV.defaultIfNullEmpty, while the two object getters return their field as stored.
 * Setters assign the argument unchanged, so any normalising happens only on read, and the field
 * itself keeps whatever was set, including null.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialDetailMatch {

    private String animUrl;
    /**
     * Read and written through getAuthorOds and setAuthorOds; the accessor names differ from the
     * field name.
     */
    private MaterialDetailAuthorOdd adAuthorO;
    /**
     * Read and written through getMatchOds and setMatchOds, and holds a MaterialDetailOdd rather
     * than the author type above.
     */
    private MaterialDetailOdd adMatchO;
    private String groupName;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are kept as text, so a caller that needs numbers must parse the getter's result
     * itself.
     */
    private String guestTeamScore;
    private String hasTips;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String isJc;
    private String jcIssue;
    private String jcRound;
    private String leagueName;
    private String leagueNick;
    private String matchId;
    private String matchStatus;
    private String matchStatusDesc;
    private String matchTime;
    private String roomId;
    private String round;
    private String sportId;
    private String timePlayed;

    /**
     * Like the other String getters, passes the field through DefaultV.defaultIfNullEmpty, so the
     * value returned can differ from what setAnimUrl stored.
     */
    public String getAnimUrl() {
        return DefaultV.defaultIfNullEmpty(animUrl);
    }

    /**
     * Returns the nested object with no default applied, so it is null until setAuthorOds is
     * called with a value; check for null before reading its fields.
     */
    public MaterialDetailAuthorOdd getAuthorOds() {
        return adAuthorO;
    }

    public String getGroupName() {
        return DefaultV.defaultIfNullEmpty(groupName);
    }

    public String getGuestTeamLogo() {
        return DefaultV.defaultIfNullEmpty(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return DefaultV.defaultIfNullEmpty(guestTeamName);
    }

    public String getGuestTeamScore() {
        return DefaultV.defaultIfNullEmpty(guestTeamScore);
    }

    public String getHasTips() {
        return DefaultV.defaultIfNullEmpty(hasTips);
    }

    public String getHostTeamLogo() {
        return DefaultV.defaultIfNullEmpty(hostTeamLogo);
    }

    public String getHostTeamName() {
        return DefaultV.defaultIfNullEmpty(hostTeamName);
    }

    public String getHostTeamScore() {
        return DefaultV.defaultIfNullEmpty(hostTeamScore);
    }

    public String getIsJc() {
        return DefaultV.defaultIfNullEmpty(isJc);
    }

    public String getJcIssue() {
        return DefaultV.defaultIfNullEmpty(jcIssue);
    }

    public String getJcRound() {
        return DefaultV.defaultIfNullEmpty(jcRound);
    }

    public String getLeagueName() {
        return DefaultV.defaultIfNullEmpty(leagueName);
    }

    public String getLeagueNick() {
        return DefaultV.defaultIfNullEmpty(leagueNick);
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    /**
     * No default here either: null until setMatchOds stores an object.
     */
    public MaterialDetailOdd getMatchOds() {
        return adMatchO;
    }

    public String getMatchStatus() {
        return DefaultV.defaultIfNullEmpty(matchStatus);
    }

    public String getMatchStatusDesc() {
        return DefaultV.defaultIfNullEmpty(matchStatusDesc);
    }

    public String getMatchTime() {
        return DefaultV.defaultIfNullEmpty(matchTime);
    }

    public String getRoomId() {
        return DefaultV.defaultIfNullEmpty(roomId);
    }

    public String getRound() {
        return DefaultV.defaultIfNullEmpty(round);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    public String getTimePlayed() {
        return DefaultV.defaultIfNullEmpty(timePlayed);
    }

    /**
     * Setters store the argument as given; null or empty input is accepted here and is only
     * handled later by the getters.
     */
    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    /**
     * Replaces the reference; the object passed in is shared, not copied, so later changes to it
     * show through getAuthorOds.
     */
    public void setAuthorOds(MaterialDetailAuthorOdd adAuthorO) {
        this.adAuthorO = adAuthorO;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setJcIssue(String jcIssue) {
        this.jcIssue = jcIssue;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueNick(String leagueNick) {
        this.leagueNick = leagueNick;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Stores the reference as given; passing null makes getMatchOds return null.
     */
    public void setMatchOds(MaterialDetailOdd adMatchO) {
        this.adMatchO = adMatchO;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTimePlayed(String timePlayed) {
        this.timePlayed = timePlayed;
    }
}
