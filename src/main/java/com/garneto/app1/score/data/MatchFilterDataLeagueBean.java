package com.garneto.app1.score.data;

import java.util.List;

/**
 * A league (or country) in the match filter with its matches. selected is what the screen shows;
 * cache is the choice last confirmed.
 */
public class MatchFilterDataLeagueBean {

    private String id;
    private String categoryId;
    private String cnAlias;
    private String country;
    private int matchCount;
    private List<String> matchIds;
    private boolean selected;
    private boolean cache;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCountry() {
        return country;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public List<String> getMatchIds() {
        return matchIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
