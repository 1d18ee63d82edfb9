/*
 * Holds one score record: host score, guest score and total as ints, scores and times as strings,
 * and a session number. The setters store values as given, so the total is never recomputed. For
 * example, setting host 2 and guest 1 leaves total at its old value until setTotal(3) is called.
 */
package com.garneto.app1.baselib.api.entity;

public class Bdan {
    private int guestScore;
    private int hostScore;
    private String scores;
    /**
     * times can be read but not set in this class.
     */
    private String times;
    private int total;
    private int session;

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getHostScore() {
        return hostScore;
    }

    public void setHostScore(int hostScore) {
        this.hostScore = hostScore;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getTimes() {
        return times;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSession(int session) {
        this.session = session;
    }
}
