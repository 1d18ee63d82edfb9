/*
 * Extends BarInfo with two sets of bar data, response and win, and chooses between them by the
 * inherited type: type 1 selects the response fields, and any other value, 0 included, selects the
 * win fields. The overridden content, name, percent and percent-name getters route there, so they
 * never read BarInfo's own content, name, percent and percentName fields. Count getters turn null
 * or empty into "0" and append the unit "场"; rate getters default to "0" with no unit.
 */
package com.garneto.app1.material.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialPlayBar extends BarInfo {
    @SerializedName("responseCount")
    private String responseCount;

    @SerializedName("responseName")
    private String responseName;

    @SerializedName("responsePercent")
    private float responsePercent;

    @SerializedName("responseRate")
    private String responseRate;

    @SerializedName("wRate")
    private String wRate;

    @SerializedName("winCount")
    private String winCount;

    @SerializedName("winName")
    private String winName;

    @SerializedName("winPercent")
    private float winPercent;

    /**
     * For example, type 1 with responseCount "7" gives "7场", and type 2 with a null winCount gives
     * "0场".
     */
    @Override
    public String getContent() {
        if (type == 1) {
            return getResponseCount();
        } else {
            return getWinCount();
        }
    }

    @Override
    public String getName() {
        if (type == 1) {
            return getResponseName();
        } else {
            return getWinName();
        }
    }

    /**
     * These floats stay 0 when the JSON leaves them out, so there is no empty case to handle.
     */
    @Override
    public float getPercent() {
        if (type == 1) {
            return getResponsePercent();
        } else {
            return getWinPercent();
        }
    }

    /**
     * Returns the rate text without the "场" suffix that the count getters add.
     */
    @Override
    public String getPercentName() {
        if (type == 1) {
            return getResponseRate();
        } else {
            return getWRate();
        }
    }

    public String getResponseCount() {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives "0场".
        return (TextUtils.isEmpty(responseCount) ? "0" : responseCount) + "场";
    }

    public String getResponseName() {
        return DefaultV.defaultIfNullEmpty(responseName);
    }

    public float getResponsePercent() {
        return responsePercent;
    }

    public String getResponseRate() {
        return TextUtils.isEmpty(responseRate) ? "0" : responseRate;
    }

    public String getWRate() {
        return TextUtils.isEmpty(wRate) ? "0" : wRate;
    }

    public String getWinCount() {
        return (TextUtils.isEmpty(winCount) ? "0" : winCount) + "场";
    }

    public String getWinName() {
        return DefaultV.defaultIfNullEmpty(winName);
    }

    public float getWinPercent() {
        return winPercent;
    }

    public void setResponseCount(String responseCount) {
        this.responseCount = responseCount;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }

    public void setResponsePercent(float responsePercent) {
        this.responsePercent = responsePercent;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public void setWinPercent(float winPercent) {
        this.winPercent = winPercent;
    }
}
