package com.garneto.app1.anchor;

import java.util.List;

/**
 * A hot match with the anchors live on it.
 */
public class AnchorHotInfoItem {

    private String matchId;
    private String leagueName;
    private String leagueLogo;
    private String hostTeamName;
    private String hostTeamLogo;
    private String guestTeamName;
    private String guestTeamLogo;
    private int hostTeamScore;
    private int guestTeamScore;
    private AnchorInfo currentAnchor;
    private List<ChildAnchor> childAnchors;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public AnchorInfo getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(AnchorInfo currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    public List<ChildAnchor> getChildAnchors() {
        return childAnchors;
    }

    public void setChildAnchors(List<ChildAnchor> childAnchors) {
        this.childAnchors = childAnchors;
    }
}
