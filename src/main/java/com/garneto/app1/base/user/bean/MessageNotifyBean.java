/*
 * Serializable Gson bean holding a single boolean, mapped from the JSON key "isStatus"; the
 * constructor sets it and setStatus replaces it.
 */
package com.garneto.app1.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 消息通知
 */

public class MessageNotifyBean implements Serializable {

    @SerializedName("isStatus")
    boolean isStatus;

    public MessageNotifyBean(boolean isStatus) {
        this.isStatus = isStatus;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }


}
