package com.garneto.app1.match.model;

/**
 * Both teams' description lines; showCenter false hides the section.
 */
public class MatchDescRes {
    private boolean showCenter;
    private MatchDesc host;
    private MatchDesc away;

    public boolean isShowCenter() {
        return showCenter;
    }

    public MatchDesc getHost() {
        return host;
    }

    public MatchDesc getAway() {
        return away;
    }
}
