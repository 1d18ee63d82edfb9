/*
 * Describes one match: the two teams' names, logos and scores, league name and color, date, time,
 * sport type, status and status code, and the list of AnchorInfo2 anchors covering it. Only
 * matchDate and userIsAppointment have setters, so callers can change the date text and the
 * booking flag on the same object. enableAppointment parses matchTime with StringParser and
 * compares the result with the current clock in milliseconds.
 */
package com.garneto.app1.baselib.data.live.data.anchor.entity;

import com.garneto.app1.baselib.utils.StringParser;
import java.util.List;

public class MatchInfo {
    private String anchorId;
    private List<AnchorInfo2> anchors;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueColor;
    private String leagueName;
    private String matchDate;
    private String matchId;
    private String matchTime;
    private String sportType;
    private String status;
    private String statusCode;
    private boolean last;
    private boolean userIsAppointment;

    public String getAnchorId() {
        return anchorId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportType() {
        return sportType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    /**
     * A match can be booked until it starts.
     */
    public boolean enableAppointment() {
        // The comparison is strict. For example, a parsed start of 1,000 gives true when the clock
        // reads 999, but false when it reads 1,000 or later.
        return StringParser.parseTimestamp(matchTime) > System.currentTimeMillis();
    }
}
