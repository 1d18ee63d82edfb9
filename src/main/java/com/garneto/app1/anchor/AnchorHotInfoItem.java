/*
 * Holds one hot match: the league, both teams' names, logos and scores, the anchor shown now, and
 * the list of anchors on it. It also has two fields that the screen fills itself. anchorList and
 * userIsAppointment have getters but no setters here.
 */
package com.garneto.app1.anchor;

import java.util.ArrayList;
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
    /**
     * The scores are ints, so a score the data leaves out reads as 0 rather than null.
     */
    private int hostTeamScore;
    private int guestTeamScore;
    /**
     * Null when no current anchor is set; check it before reading the anchor's fields.
     */
    private Anchor currentAnchor;
    private List<Anchor> anchorList;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null here throws a
     * NullPointerException.
     */
    private Boolean userIsAppointment;
    /**
     * The rows of the match in the team list, built by the screen from anchorList.
     */
    private List<ChildAnchor> childAnchors = new ArrayList<>();
    /**
     * How often the match was shown in the banner; picks the anchor whose head is shown.
     */
    private int countIndex;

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

    public Anchor getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(Anchor currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    /**
     * Returns the stored list itself, not a copy, so adding rows to it changes this item.
     */
    public List<ChildAnchor> getChildAnchors() {
        return childAnchors;
    }

    /**
     * Replaces the empty list the field starts with; passing null makes getChildAnchors return
     * null.
     */
    public void setChildAnchors(List<ChildAnchor> childAnchors) {
        this.childAnchors = childAnchors;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public Boolean getUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * Starts at 0 and changes only through setCountIndex.
     */
    public int getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(int countIndex) {
        this.countIndex = countIndex;
    }
}
