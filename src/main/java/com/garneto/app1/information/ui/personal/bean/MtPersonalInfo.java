/*
 * Gson-mapped personal info that adds three server fields to PersonalInfo: continuousRed,
 * redNumber and weekResponseRate. All three are kept as strings exactly as received. No parsing or
 * defaulting happens, so a missing JSON key leaves its getter returning null.
 */
package com.garneto.app1.information.ui.personal.bean;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.data.PersonalInfo;

public class MtPersonalInfo extends PersonalInfo {
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("redNumber")
    private String redNumber;
    @SerializedName("weekResponseRate")
    private String weekResponseRate;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }
}
