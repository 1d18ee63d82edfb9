package com.garneto.app1.baselib.entity;

public class MatchLib {
    private String cnAlias;
    private String cnName;
    private int isEdit;
    private String logo;
    private String logoUrl;
    private Object matchNum;
    private Object seasonId;
    private int sportType;
    private int tournamentId;
    private Object type;
    private boolean follow;
    private int sortNum;
    private String userId;
    public boolean isEmpty;

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Object getMatchNum() {
        return matchNum;
    }

    public Object getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Object seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
