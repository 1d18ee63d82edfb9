/*
 * Holds one recorded show: its id, titles, league, image, open date, view and barrage counts,
 * length, and the nested addresses of the recording. RecordAddrBean.getCanPlayUrl picks the one
 * address to play from those addresses.
 */
package com.garneto.app1.anchor;

/**
 * A recorded live show of an anchor.
 */
public class AnchorRecordBean {

    private int id;
    private String title;
    private String liveTitle;
    /**
     * An int here, while AnchorInfo keeps leagueId as a String, so convert one of them before
     * comparing.
     */
    private int leagueId;
    private String recordImg;
    private String openDate;
    /**
     * The counts and totalTime are kept as text, so parse them before doing any sums or sorting.
     */
    private String browseNum;
    private String barrageCount;
    private String totalTime;
    /**
     * Null until set, so check getRecordAddr() before calling getCanPlayUrl on it.
     */
    private RecordAddrBean recordAddr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public void setRecordImg(String recordImg) {
        this.recordImg = recordImg;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getBarrageCount() {
        return barrageCount;
    }

    public void setBarrageCount(String barrageCount) {
        this.barrageCount = barrageCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    public void setRecordAddr(RecordAddrBean recordAddr) {
        this.recordAddr = recordAddr;
    }

    /**
     * Addresses of a recording in each format.
     */
    public static class RecordAddrBean {
        /**
         * These fields have no setters in this class, so only code that writes the fields directly
         * fills them.
         */
        private String mp4;
        private String m3u8;
        private String flv;

        /**
         * The first address set, trying mp4, then m3u8, then flv; "" when none is.
         */
        public String getCanPlayUrl() {
            // An empty string is skipped just as null is. For example, with mp4 "" and m3u8
            // "a.m3u8", the mp4 address is passed over and "a.m3u8" is returned, and flv is never
            // read.
            for (String url : new String[]{mp4, m3u8, flv}) {
                if (url != null && !url.isEmpty()) {
                    return url;
                }
            }
            // Returns "" rather than null when all three are unset, so callers should test isEmpty
            // before playing.
            return "";
        }
    }
}
