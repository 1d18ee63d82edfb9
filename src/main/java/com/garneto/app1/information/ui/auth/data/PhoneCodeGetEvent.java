/*
 * Carries the outcome of requesting a phone verification code, with Gson mapping the errCode,
 * errMsg and state keys. state is compared with SUCCESS (0) or FAILURE (-1). The constructor sets
 * only state, so errCode stays 0 and errMsg stays null until their setters are called.
 */
package com.garneto.app1.information.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeGetEvent {

    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("state")
    private int state;

    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getState() {
        return state;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
