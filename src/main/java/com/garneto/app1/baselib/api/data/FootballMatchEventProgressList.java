/*
 * One event of a football match timeline: status code and name, team, time played, type id and
 * name, and the ints x, y and xy; only timePlayed and xy can be changed after loading.
 */
package com.garneto.app1.baselib.api.data;

public class FootballMatchEventProgressList {
    private int statusCode;
    /**
     * Typed Object, not String, so callers must check or convert its type before using it as text.
     */
    private Object statusName;
    private int team;
    private int timePlayed;
    private int typeId;
    private String typeName;
    private int x;
    private int xy;
    private int y;

    public int getStatusCode() {
        return statusCode;
    }

    public Object getStatusName() {
        return statusName;
    }

    public int getTeam() {
        return team;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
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

    public void setXy(int xy) {
        this.xy = xy;
    }

    public int getY() {
        return y;
    }
}
