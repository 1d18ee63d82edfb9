/*
 * List row for a multi-type adapter: getItemType returns titleType, 0 by default, to pick the row
 * layout. Several fields take different JSON keys.
 */
package com.garneto.app1.match.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetetionTeamInfoBean implements MultiItemEntity, Serializable {
    public String fromTeamName;
    public String honorTime;
    public String joinTime;
    public String leaveTime;
    public int leftDrawable;
    /**
     * The JSON keys playerName, tournamentName and position fill leftText, middleText and postion.
     */
    @SerializedName("playerName")
    public String leftText;
    @SerializedName("tournamentName")
    public String middleText;
    public String playerLogo;
    @SerializedName("position")
    public String postion;
    public String price;
    public String ranking;
    public String rightText;
    public String toTeamName;
    public int transfer;
    public int titleType = 0;

    @Override
    public int getItemType() {
        return titleType;
    }
}
