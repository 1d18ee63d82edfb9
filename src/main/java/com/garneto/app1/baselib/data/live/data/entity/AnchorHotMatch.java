/*
 * Describes one hot match: the two teams' names, logos and scores, league name, match id and time,
 * sport type, status, the AnchorInfo list of its anchors and a booking flag.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.AnchorInfo;
import java.util.ArrayList;
import java.util.List;

public class AnchorHotMatch {
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    /**
     * list starts as an empty ArrayList and has no setter. getList returns this same list object,
     * so adding to the returned list changes this match.
     */
    private List<AnchorInfo> list = new ArrayList<>();
    private String matchId;
    private String matchTime;
    private String sportType;
    private String status;
    private boolean userIsAppointment;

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

    public String getLeagueName() {
        return leagueName;
    }

    public List<AnchorInfo> getList() {
        return list;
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

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * The booking flag is the only field with a setter; every other field is read-only.
     */
    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
