package com.garneto.app1.match.model;

/**
 * A CS map of one league: how often it was played and the win rates of the CT and T sides.
 */
public class MapRankingBean {
    public String mapName;
    public String mapLogoUrl;
    public int matchCount;
    public String adWRCt;
    public String adWRT;
}
