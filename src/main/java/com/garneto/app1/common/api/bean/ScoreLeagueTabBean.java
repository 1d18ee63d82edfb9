/*
 * Holds three strings with value equality: two tabs are equal when their sport, name and
 * tournament id all match. hashCode uses the same three fields, so tabs work as keys in hash sets
 * and maps.
 */
package com.garneto.app1.common.api.bean;

import java.util.Objects;

/**
 * One league tab of a sport's score list: the sport, the tab's name and the league id(s) it
 * filters on (comma-separated; null for "all").
 */
public class ScoreLeagueTabBean {

    private String sportId;
    private String cnAlias;
    private String tournamentId;

    /**
     * Leaves all three fields null.
     */
    public ScoreLeagueTabBean() {
    }

    public ScoreLeagueTabBean(String sportId, String cnAlias, String tournamentId) {
        this.sportId = sportId;
        this.cnAlias = cnAlias;
        this.tournamentId = tournamentId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and also accepts subclasses.
        if (!(o instanceof ScoreLeagueTabBean)) {
            return false;
        }
        ScoreLeagueTabBean that = (ScoreLeagueTabBean) o;
        // Objects.equals is null-safe: two null ids match, but a null id and an empty string do
        // not.
        return Objects.equals(sportId, that.sportId) && Objects.equals(cnAlias, that.cnAlias)
                && Objects.equals(tournamentId, that.tournamentId);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal tabs always get the same hash.
        return Objects.hash(sportId, cnAlias, tournamentId);
    }
}
