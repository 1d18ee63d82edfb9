package com.garneto.app1.baselib.api.data;

public class FootballMatchEventProgressList {
    private int team;
    private int timePlayed;
    private int typeId;
    private String typeName;
    private int x;
    private int xy;
    private String y;

    public int getTeam() {
        return team;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getX() {
        return x;
    }

    public int getXy() {
        return xy;
    }

    public String getY() {
        return y;
    }
}
