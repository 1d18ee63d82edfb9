/*
 * Holds the result of submitting a special authentication: a state to compare with SUCCESS (0) or
 * FAILURE (-1), plus an error code and message, all mapped by Gson under their field names. The
 * constructor fills state and errMsg, leaving errCode at 0 until setErrCode is called.
 */
package com.garneto.app1.information.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class SpecialAuthSubmitBean {

    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("state")
    private int state;

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMsg")
    private String errMsg;

    public SpecialAuthSubmitBean(int state, String errMsg) {
        this.state = state;
        this.errMsg = errMsg;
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
