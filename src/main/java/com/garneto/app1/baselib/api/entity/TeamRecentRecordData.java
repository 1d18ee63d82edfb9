/*
 * Holds one team's recent-record figures: result lists, goal and points values, and several rates.
 * No setter or constructor in the class fills the fields. Most getters return fields as stored.
 * The goal rates are divided by 100, per-game points go through StringParser.format, and
 * getAsiaLostRate derives a complement from asiaRate.
 */
package com.garneto.app1.baselib.api.entity;

import android.text.TextUtils;

import com.garneto.app1.baselib.utils.StringParser;

import java.io.Serializable;
import java.util.List;

/**
 * 近期战绩
 */
public class TeamRecentRecordData implements Serializable {
	/**
	 * A fixed serial id keeps saved instances loadable after compatible edits to the class;
	 * changing it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String logo;
    private String fullName;

    private List<String> winList;

    /**
     * Read back divided by 100 in float arithmetic, so a stored 65 is returned as 0.65;
     * hostLoseGoalsRate is scaled the same way by its getter.
     */
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    
    private String totalNum; //胜平负单项统计 的总场次
    private String adWR; //胜平负单项统计 的胜率
    
    private Float pointsGetPerGame; //进攻
    private Float pointsLostPerGame; //防守

    private String totalGoals;  //总进球
    private String totalLoseGoals;  //总失球

    private List<String> dxList;  //大小球列表
    private List<String> asiaList;  //让球盘口列表
    private String dxRate;
    private String asiaRate;
    private String continuousStatus;

    public List<String> getAsiaList() {
        return asiaList;
    }

    /**
     * A null or empty asiaRate gives "-". Otherwise 100 minus the parsed value is formatted, so if
     * StringParser.parse returns 60, the value formatted is 40.
     */
    public String getAsiaLostRate() {
    	if (TextUtils.isEmpty(asiaRate)){
    		return "-";
        }
    	float asiaLottor = StringParser.parse(asiaRate);
    	return StringParser.format(100 - asiaLottor);
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public List<String> getDxList() {
        return dxList;
    }

    public String getDxRate() {
        return dxRate;
    }

    public String getFullName() {
        return fullName;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate / 100;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate / 100;
    }

    public String getLogo() {
        return logo;
    }

    public String getPointsGetPerGame() {
        return StringParser.format(pointsGetPerGame);
    }

    public String getPointsLostPerGame() {
        return StringParser.format(pointsLostPerGame);
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getTotalLoseGoals() {
        return totalLoseGoals;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getWRate() {
        return adWR;
    }

    public List<String> getWinList() {
        return winList;
    }
}
