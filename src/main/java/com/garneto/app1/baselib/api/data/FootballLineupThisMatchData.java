package com.garneto.app1.baselib.api.data;

public class FootballLineupThisMatchData {
    public Object currentType;
    public Object downTimeList;
    public Object events;
    public Object name;
    public Object playTimeTotal;
    public Object position;
    public Object shirtNumber;
    public Object substitute;
    public Object upTimeList;
    private int itemType;

    public FootballLineupThisMatchData() {
    }

    public FootballLineupThisMatchData(int itemType) {
        this.itemType = itemType;
    }
}
