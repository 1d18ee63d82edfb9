/*
 * TeamDataBase subclass with int counts named goal0 to goal6 and goalMoreOrEqual7, alongside
 * matchSize and hostGuestType. Each field has a plain getter and setter.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataGoal extends TeamDataBase {

    /**
     * Fields are declared out of numeric order, which has no effect on access through the named
     * getters.
     */
    int goal3;
    int goal2;
    /**
     * Nothing ties the eight goal fields to matchSize. A matchSize of 5 with goal fields summing
     * to 7 is stored without complaint.
     */
    int matchSize;
    int goal1;
    int goal0;
    /**
     * Any int is accepted here; the class gives it no range.
     */
    int hostGuestType;
    int goal5;
    int goalMoreOrEqual7;
    int goal4;
    int goal6;

    public int getGoal3() {
        return goal3;
    }

    public void setGoal3(int goal3) {
        this.goal3 = goal3;
    }

    public int getGoal2() {
        return goal2;
    }

    public void setGoal2(int goal2) {
        this.goal2 = goal2;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public int getGoal1() {
        return goal1;
    }

    public void setGoal1(int goal1) {
        this.goal1 = goal1;
    }

    public int getGoal0() {
        return goal0;
    }

    public void setGoal0(int goal0) {
        this.goal0 = goal0;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public int getGoal5() {
        return goal5;
    }

    public void setGoal5(int goal5) {
        this.goal5 = goal5;
    }

    public int getGoalMoreOrEqual7() {
        return goalMoreOrEqual7;
    }

    public void setGoalMoreOrEqual7(int goalMoreOrEqual7) {
        this.goalMoreOrEqual7 = goalMoreOrEqual7;
    }

    public int getGoal4() {
        return goal4;
    }

    public void setGoal4(int goal4) {
        this.goal4 = goal4;
    }

    public int getGoal6() {
        return goal6;
    }

    public void setGoal6(int goal6) {
        this.goal6 = goal6;
    }
}
