/*
 * Represents one row of match event text that a multi-type list adapter can render. getItemType
 * tells the adapter which layout the row needs, using one of the constants declared here. The
 * remaining fields carry the row's text, time, team, period and running score.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MatchPhraseBean implements MultiItemEntity {
    /**
     * View-type codes returned by getItemType. CONTENT (0) is also the default, so a bean built
     * without setItemType is treated as a plain content row. The other codes (1, 11, 12, 13) must
     * stay distinct, since the number alone selects the layout.
     */
    public static final int CONTENT = 0;
    public static final int CONTENT_END = 12;
    public static final int CONTENT_LOADING = 13;
    public static final int CONTENT_START = 11;
    public static final int SECTION = 1;
    private String cnText;
    private String eventId;
    /**
     * goalType, overTime, selectIndex and selectItems have package access, so other classes in
     * this package can set them directly without the setters.
     */
    String goalType;
    /**
     * Scores are held as strings rather than numbers; no parsing happens here.
     */
    private String guestScore;
    private String hostScore;
    private int id;
    private boolean isLive;
    private int itemType = 0;
    private int occurTime;
    int overTime;
    private int period;
    /**
     * section is untyped; callers must cast it back to whatever type they stored with setSection.
     */
    private Object section;
    int selectIndex;
    List<Integer> selectItems;
    private int team;
    private String teamName;
    private String time;
    private String typeId;

    public String getCnText() {
        return this.cnText;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getGoalType() {
        return this.goalType;
    }

    public String getGuestScore() {
        return this.guestScore;
    }

    public String getHostScore() {
        return this.hostScore;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Required by MultiItemEntity; returns the stored code, 0 unless setItemType changed it.
     */
    public int getItemType() {
        return this.itemType;
    }

    public int getOccurTime() {
        return this.occurTime;
    }

    public int getOverTime() {
        return this.overTime;
    }

    public int getPeriod() {
        return this.period;
    }

    public Object getSection() {
        return this.section;
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public List<Integer> getSelectItems() {
        return this.selectItems;
    }

    public int getTeam() {
        return this.team;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTime() {
        return this.time;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public boolean isLive() {
        return this.isLive;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLive(boolean live) {
        this.isLive = live;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectItems(List<Integer> selectItems) {
        this.selectItems = selectItems;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
