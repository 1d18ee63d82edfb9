/*
 * Carries material parameters: a type code choosing match or anchor material, plus match, sport,
 * user and index fields; it is Serializable and mappable by Gson. String getters pass through
 * DefaultV.defaultIfNullEmpty, while index, parentHashCode and type come back as stored.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class MaterialParams implements Serializable {
    /**
     * The two values for type; an int field starts at 0, so an instance whose type is never set
     * reads as TYPE_MATCH_MATERIAL.
     */
    public static final int TYPE_MATCH_MATERIAL = 0;
    public static final int TYPE_ANCHOR_MATERIAL = 1;

    @SerializedName("anchorUserId")
    private String anchorUserId;

    @SerializedName("index")
    private int index;

    @SerializedName("matchId")
    private String matchId;

    /**
     * Kept as text and not parsed here.
     */
    @SerializedName("matchTime")
    private String matchTime;

    /**
     * An int supplied by the caller; nothing in this class computes or checks it.
     */
    @SerializedName("parentHashCode")
    private int parentHashCode;

    @SerializedName("sportType")
    private String sportType;

    @SerializedName("type")
    private int type;

    @SerializedName("userId")
    private String userId;

    public String getAnchorUserId() {
        return DefaultV.defaultIfNullEmpty(anchorUserId);
    }

    public int getIndex() {
        return index;
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    public String getMatchTime() {
        return DefaultV.defaultIfNullEmpty(matchTime);
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getSportType() {
        return DefaultV.defaultIfNullEmpty(sportType);
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    /**
     * Stores any int without checking it against the two TYPE constants, so values other than 0
     * and 1 pass through unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
