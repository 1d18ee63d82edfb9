/*
 * Read-only grouping of matches under one league's id, name and logo; matchList is returned as
 * stored and is null if never filled.
 */
package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * A league with a team's matches in it.
 */
public class TournamentNmVoListDTO {
    private String id;
    private String name;
    private String logoUrl;
    private List<DotaDataMatch> matchList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<DotaDataMatch> getMatchList() {
        return matchList;
    }
}
