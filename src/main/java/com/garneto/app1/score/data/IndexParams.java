/*
 * Every field has a plain getter and setter with no checks, so any mix of values may be set, and
 * which ones matter depends on the screen reading them. Being Serializable, a filled instance can
 * be put into an Intent or Bundle as one object.
 */
package com.garneto.app1.score.data;

import java.io.Serializable;

/**
 * What an odds screen is opened for: the match and its sport (matchType 1 football, 2 basketball,
 * 3 baseball, 5 tennis), the odds kind (indexType), full or half time, and for the detail and
 * history screens the company and odds type picked.
 */
public class IndexParams implements Serializable {

    private String matchId;
    /**
     * matchType, indexType and matchTime are primitives, so a value never set reads as 0, not
     * null.
     */
    private int matchType;
    private int indexType;
    /**
     * A long like the match time of HotMatchScoreBean, which that class formats as milliseconds
     * since the epoch.
     */
    private long matchTime;
    /**
     * True for half time; false, the default, for full time.
     */
    private boolean half;
    private String hostName;
    private String guestName;
    /**
     * This and the company fields below stay null unless the caller opening a detail or history
     * screen sets them.
     */
    private String odsType;
    private String typeId_ori;
    private String bookId;
    private String bookName;
    private String key;
    /**
     * False unless set.
     */
    private boolean sameHistory;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public boolean isHalf() {
        return half;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getOdsType() {
        return odsType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSameHistory() {
        return sameHistory;
    }

    public void setSameHistory(boolean sameHistory) {
        this.sameHistory = sameHistory;
    }

}
