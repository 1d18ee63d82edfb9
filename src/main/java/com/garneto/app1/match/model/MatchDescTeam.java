/*
 * Read-only holder for the two sides' names and image URLs plus a showTeam flag; values are fixed
 * at construction, since no setters exist.
 */
package com.garneto.app1.match.model;

/**
 * Names and images of the left and right side of the team header.
 */
public class MatchDescTeam {
    private String leftName;
    private String leftUrl;
    private String rightName;
    private String rightUrl;
    private boolean showTeam;

    public String getLeftName() {
        return leftName;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public boolean isShowTeam() {
        return showTeam;
    }

    /**
     * Leaves every field null and showTeam false.
     */
    public MatchDescTeam() {
    }

    /**
     * Does not set showTeam, so a header built this way keeps it false.
     */
    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
    }
}
