/*
 * Holds a line-service configuration response that Gson fills by field name from the listed JSON
 * keys. Five getters (echat jump type, echat URL, history flag, recharge entrance, static resource
 * URL) pass the stored string through DefaultV.defaultIfNullEmpty, so a null or empty value
 * reaches callers as whatever that helper substitutes. The other getters return the field exactly
 * as stored, which may be null.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class LineServiceData {

    @SerializedName("anchorApplyAnchorUrl")
    private String anchorApplyAnchorUrl;
    @SerializedName("echatJumpType")
    private String echatJumpType;
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("geeTestFourId")
    private String geeTestFourId;
    @SerializedName("h5Url")
    private String h5Url;
    @SerializedName("historyFlag")
    private String historyFlag;
    @SerializedName("isRechargeEntrance")
    private String isRechargeEntrance;
    @SerializedName("skinSwitch")
    private String skinSwitch;
    @SerializedName("ssrUrl")
    private String ssrUrl;
    @SerializedName("staticResourceUrl")
    private String staticResourceUrl;
    /**
     * Primitive, so a response without this key leaves it false rather than null.
     */
    @SerializedName("weightFlag")
    private boolean weightFlag;

    public String getAnchorApplyAnchorUrl() {
        return anchorApplyAnchorUrl;
    }

    public String getEchatJumpType() {
        return DefaultV.defaultIfNullEmpty(echatJumpType);
    }

    public String getEchatUrl() {
        return DefaultV.defaultIfNullEmpty(echatUrl);
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHistoryFlag() {
        return DefaultV.defaultIfNullEmpty(historyFlag);
    }

    public String getIsRechargeEntrance() {
        return DefaultV.defaultIfNullEmpty(isRechargeEntrance);
    }

    public String getSsrUrl() {
        return ssrUrl;
    }

    public String getStaticResourceUrl() {
        return DefaultV.defaultIfNullEmpty(staticResourceUrl);
    }

    public boolean isWeightFlag() {
        return weightFlag;
    }
}
