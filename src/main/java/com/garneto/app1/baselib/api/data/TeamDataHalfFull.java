/*
 * Holds win/draw/lose pair tallies for a team, plus a host/guest type code and a match count, on
 * top of TeamDataBase. Every member is a plain int accessor with no computation, so every derived
 * figure, such as a percentage, is left to the caller.
 */
package com.garneto.app1.baselib.api.data;

/**
 * @Description 战绩
 */
public class TeamDataHalfFull extends TeamDataBase{
    /**
     * The nine xAndY fields cover every ordered pair drawn from win, draw and lose (3 × 3). Order
     * matters: winAndLose and loseAndWin are separate counters, not one shared value.
     */
    int drawAndDraw;
    int drawAndLose;
    int drawAndWin;
    int hostGuestType;
    int loseAndDraw;
    int loseAndLose;
    int loseAndWin;
    /**
     * Stored independently of the pair counters; nothing checks that the nine of them sum to
     * matchSize. A caller that divides by it, as in winAndWin * 100 / matchSize, must handle 0
     * first, because int division by zero throws ArithmeticException.
     */
    int matchSize;
    int winAndDraw;
    int winAndLose;
    int winAndWin;

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }

    public int getLoseAndWin() {
        return loseAndWin;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public int getWinAndWin() {
        return winAndWin;
    }

    public void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }

    public void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    public void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }
}
