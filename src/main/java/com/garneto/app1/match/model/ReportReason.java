/*
 * Holds one selectable report reason for a list: its text, an integer type and a selected flag
 * that can be toggled through setSelected. The overloaded constructors let callers leave type at 0
 * or selected at false.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;

/**
 * 投诉原因
 */
public class ReportReason {

    @SerializedName("reason")
    private String reason;
    /**
     * Defaults to 0 when neither the JSON nor the constructor gives one.
     */
    @SerializedName("type")
    private int type;//举报类型
    @SerializedName("selected")
    private boolean selected;

    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves the type out of the printed text.
     */
    @Override
    public String toString() {
        return "ReportReason{" +
                "reason='" + reason + '\'' +
                ", selected=" + selected +
                '}';
    }

    public ReportReason() {
    }

    public ReportReason(String reason) {
        this.reason = reason;
    }

    /**
     * Type stays 0 with this constructor and with the one-argument one.
     */
    public ReportReason(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public ReportReason(String reason, int type, boolean selected) {
        this.reason = reason;
        this.type = type;
        this.selected = selected;
    }

    public ReportReason(String reason, int type) {
        this.reason = reason;
        this.type = type;
    }
}
