/*
 * Carries the four values of a passed captcha to the server check. Gee4Utils fills it through the
 * setters from the captcha's JSON output, and GeeApi serializes it with Gson under the camelCase
 * keys below.
 */
package com.garneto.app1.gee;

import com.google.gson.annotations.SerializedName;

public class GeeValidateCheckV4 {
    @SerializedName("captchaOutput")
    private String captchaOutput;
    @SerializedName("genTime")
    private String genTime;
    @SerializedName("lotNumber")
    private String lotNumber;
    @SerializedName("passToken")
    private String passToken;

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }
}
