/*
 * Models one date entry in a schedule filter, read from JSON or built in code. It holds the month,
 * year and display text, a selected flag and a flag for showing an arrow to the right of the date.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;

/**
 * 赛程筛选日期
 */
public class ScheduleDate {

    @SerializedName("dateMonth")
    private String dateMonth;
    @SerializedName("dateYear")
    private String dateYear;
    @SerializedName("dateStr")
    private String dateStr;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("showDateIv")
    private boolean showDateIv;//是否显示日期右边箭头

    public String getDateMonth() {
        return dateMonth;
    }

    /**
     * Returned as stored; no text is built here from the month and year.
     */
    public String getDateStr() {
        return dateStr;
    }

    public String getDateYear() {
        return dateYear;
    }

    /**
     * Plain flag; nothing here clears the other entries when one is selected, so keeping a single
     * selection is up to the caller.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDateIv(boolean showDateIv) {
        this.showDateIv = showDateIv;
    }

    /**
     * Prints all fields except showDateIv.
     */
    @Override
    public String toString() {
        return "ScheduleDate{" +
                "dateMonth='" + dateMonth + '\'' +
                ", dateYear='" + dateYear + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", selected=" + selected +
                '}';
    }

    public ScheduleDate() {
    }

    /**
     * Leaves showDateIv false; call setShowDateIv afterwards to show the arrow.
     */
    public ScheduleDate(String dateMonth, String dateYear, String dateStr, boolean selected) {
        this.dateMonth = dateMonth;
        this.dateYear = dateYear;
        this.dateStr = dateStr;
        this.selected = selected;
    }
}
