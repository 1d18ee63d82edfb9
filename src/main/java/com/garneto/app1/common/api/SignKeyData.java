/*
 * Gson model of the sign-key response. SignKeyHelper stores it as JSON under "SIGN_KEY". Outside
 * code can only read its fields. A missing key leaves infoOpenFlag false, timeThreshold 0 and the
 * strings null.
 */
package com.garneto.app1.common.api;

import com.google.gson.annotations.SerializedName;

public class SignKeyData  {

    @SerializedName("infoOpenFlag")
    private boolean infoOpenFlag = false;
    @SerializedName("infoPublicKey")
    private String infoPublicKey;
    @SerializedName("timeThreshold")
    private int timeThreshold;
    @SerializedName("appId")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getInfoPublicKey() {
        return infoPublicKey;
    }

    public int getTimeThreshold() {
        return timeThreshold;
    }

    public boolean isInfoOpenFlag() {
        return infoOpenFlag;
    }

    @Override
    public String toString() {
        // Includes every field and is what handleSignKey logs.
        return new StringBuffer("SignKeyData{")
                .append("infoOpenFlag=").append(infoOpenFlag)
                .append(", infoPublicKey='").append(infoPublicKey).append('\'')
                .append(", timeThreshold=").append(timeThreshold)
                .append(", appId='").append(appId).append('\'')
                .append('}').toString();
    }
}
