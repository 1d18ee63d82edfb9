/*
 * One point entry in a tennis game, stored for the away and home sides separately.
 */
package com.garneto.app1.baselib.api.data;

public class TennisMatchPointBean {
    /**
     * The point values are Strings, while their type codes and pointDescription are ints. A point
     * can therefore carry text that is not a number, and comparing two points needs parsing or a
     * string comparison, not numeric order.
     */
    String awayPoint;
    int awayPointType;
    String homePoint;
    int homePointType;
    int pointDescription;

    public String getAwayPoint() {
        return awayPoint;
    }

    public int getAwayPointType() {
        return awayPointType;
    }

    public String getHomePoint() {
        return homePoint;
    }

    public int getHomePointType() {
        return homePointType;
    }

    public int getPointDescription() {
        return pointDescription;
    }

    public void setAwayPoint(String awayPoint) {
        this.awayPoint = awayPoint;
    }

    public void setAwayPointType(int awayPointType) {
        this.awayPointType = awayPointType;
    }

    public void setHomePoint(String homePoint) {
        this.homePoint = homePoint;
    }

    public void setHomePointType(int homePointType) {
        this.homePointType = homePointType;
    }

    public void setPointDescription(int pointDescription) {
        this.pointDescription = pointDescription;
    }
}
