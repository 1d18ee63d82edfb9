/*
 * Maps one row of match_extends, extra values attached to a matchId: a set of int has* fields, a
 * hotValue, anchorId and anchorImg texts, and jcRound. lastTime and id are private behind
 * accessors, while the other fields are public and can also be read and written through their
 * accessors.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;

@Entity(tableName = "match_extends")
public class MatchExtendsEntity {
    /**
     * Boxed, so null is a possible value, unlike the int matchId.
     */
    private Long id;
    private long lastTime;
    public String anchorId;
    public String anchorImg;
    /**
     * The has* fields are plain ints, and each can be read and written directly or through its
     * accessor.
     */
    public int hasAnchor;
    public int hasHot;
    public int hasLive;
    public int hasNews;
    public int hasTips;
    public int hasVid;
    public int hotValue;
    public String jcRound;
    /**
     * An int here, while followed_entity stores matchId as text.
     */
    public int matchId;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public int getHasNews() {
        return hasNews;
    }

    public void setHasNews(int hasNews) {
        this.hasNews = hasNews;
    }

    public int getHasTips() {
        return hasTips;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public int getHasHot() {
        return hasHot;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public int getHasVid() {
        return hasVid;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public String getJcRound() {
        return jcRound;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }
}
