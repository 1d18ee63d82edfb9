/*
 * Holds one match-list response that Gson fills from JSON: three MatchItem lists read from the
 * keys going, uncoming and finish, plus a match time string that has no SerializedName and so maps
 * by its field name.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.MatchItem;

import java.util.List;

/**
 * 比赛Bean
 */
public class MatchRes {
    @SerializedName("going")
    private List<MatchItem> going;//正在比赛的List<MatchItem>
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;//即将比赛的List<MatchItem>
    @SerializedName("finish")
    private List<MatchItem> finish;//已经结束的List<MatchItem>
    //比赛时间
    private String matchTime;

    /**
     * Returns the field as set, so it is null when the JSON lacked the key; the other getters act
     * the same way.
     */
    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    /**
     * Prints the three match lists but leaves out matchTime.
     */
    @Override
    public String toString() {
        return "MatchRes{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finish=" + finish +
                '}';
    }

}
