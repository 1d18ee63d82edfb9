/*
 * Holds two sides, host and guest, each with a name and a logo, plus an id, an int status, an int
 * type and a game count string. leftOds and rightOds are floats, and totalLeftMoney and
 * totalRightMoney are ints. These four fields and gameCount have setters, so they can be updated
 * on the same object.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class BtInfo {
    private String gameCount;
    private String guestLogo;
    private String guestTeamName;
    private String hostLogo;
    private String hostTeamName;
    private String id;
    private float leftOds;
    private float rightOds;
    private int status;
    /**
     * The money totals are ints, so they hold whole numbers up to 2,147,483,647. Int arithmetic
     * that goes past that limit wraps to a negative value.
     */
    private int totalLeftMoney;
    private int totalRightMoney;
    private int type;

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getId() {
        return id;
    }

    public float getLeftOds() {
        return leftOds;
    }

    public void setLeftOds(float leftOds) {
        this.leftOds = leftOds;
    }

    public float getRightOds() {
        return rightOds;
    }

    public void setRightOds(float rightOds) {
        this.rightOds = rightOds;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalLeftMoney() {
        return totalLeftMoney;
    }

    public void setTotalLeftMoney(int totalLeftMoney) {
        this.totalLeftMoney = totalLeftMoney;
    }

    public int getTotalRightMoney() {
        return totalRightMoney;
    }

    public void setTotalRightMoney(int totalRightMoney) {
        this.totalRightMoney = totalRightMoney;
    }

    public int getType() {
        return type;
    }
}
