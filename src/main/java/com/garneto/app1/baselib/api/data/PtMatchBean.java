/*
 * Holds one match's team names, scores and corner counts, along with aiType, adH, an analysis text
 * and a read flag. All are public fields that Gson fills by their SerializedName keys, and
 * toString prints every field for logging.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PtMatchBean implements Serializable {

    @SerializedName("aiType")
    public int aiType;

    @SerializedName("homeTeamCorner")
    public int homeTeamCorner;

    @SerializedName("awayTeamCorner")
    public int awayTeamCorner;

    @SerializedName("awayTeamName")
    public String awayTeamName;

    @SerializedName("awayTeamScore")
    public int awayTeamScore;

    @SerializedName("homeTeamName")
    public String homeTeamName;

    @SerializedName("homeTeamScore")
    public int homeTeamScore;

    /**
     * A boxed Double, so it stays null when the JSON has no adH key, while the int fields fall
     * back to 0. Code that reads it as a number must check for null.
     */
    @SerializedName("adH")
    public Double adH;

    @SerializedName("analysis")
    public String analysis;

    /**
     * A primitive boolean that stays false when the key is absent.
     */
    @SerializedName("read")
    public boolean read;

    @Override
    public String toString() {
        return "PtMatchBean{" +
                "aiType=" + aiType +
                ", homeTeamCorner=" + homeTeamCorner +
                ", awayTeamCorner=" + awayTeamCorner +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", awayTeamScore=" + awayTeamScore +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", homeTeamScore=" + homeTeamScore +
                ", hp=" + adH +
                ", analysis='" + analysis + '\'' +
                ", read=" + read +

                '}';
    }
}
