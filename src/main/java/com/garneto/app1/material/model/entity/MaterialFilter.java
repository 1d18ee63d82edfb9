/*
 * Describes one league choice in a filter, with a name, id, sport type and two selection flags.
 * Only the league name is set at construction; the other strings start null and the flags start
 * false.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialFilter {

    private String leagueName;
    private String leagueId;
    private String sportType;
    /**
     * Set through setSelected and kept apart from isLastSelected, so both flags can be true at
     * once.
     */
    private boolean isSelected;
    /**
     * 是否是最后一个选择
     */
    private boolean isLastSelected;

    public MaterialFilter(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * Goes through DefaultV.defaultIfNullEmpty, so reading the id before setLeagueId is called
     * still gets that default.
     */
    public String getLeagueId() {
        return DefaultV.defaultIfNullEmpty(leagueId);
    }

    public String getLeagueName() {
        return DefaultV.defaultIfNullEmpty(leagueName);
    }

    public String getSportType() {
        return DefaultV.defaultIfNullEmpty(sportType);
    }

    public boolean isLastSelected() {
        return isLastSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLastSelected(boolean lastSelected) {
        isLastSelected = lastSelected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
