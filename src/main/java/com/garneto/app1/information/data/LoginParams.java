/*
 * Carries an anchor id and a channel type, Serializable and mappable by Gson. Both getters return
 * their field through DefaultV.defaultIfNullEmpty, while the setters store values unchanged.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class LoginParams implements Serializable {
    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("channelType")
    private String channelType;

    public String getAnchorId() {
        return DefaultV.defaultIfNullEmpty(anchorId);
    }

    public String getChannelType() {
        return DefaultV.defaultIfNullEmpty(channelType);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
