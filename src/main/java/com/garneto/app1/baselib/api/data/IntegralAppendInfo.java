/*
 * Serializable holder of standings rule details. It holds two ranking rule texts (cnRankingRule
 * and enRankingRule), descAbout, gameMode and three int codes. All seven fields are public and set
 * together by the constructor.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

/**
 * description:积分统计排名统计详细信息
 */
public class IntegralAppendInfo implements Serializable {

    public String cnRankingRule;
    public String descAbout;
    public String enRankingRule;
    public String gameMode;
    /**
     * The meaning of these int values is not defined in this class; they are stored exactly as
     * passed in.
     */
    public int isCountry;
    public int leagueType;
    public int type;

    public IntegralAppendInfo(String cnRankingRule, String descAbout, String enRankingRule, String gameMode, int isCountry,
            int leagueType, int type) {
        this.cnRankingRule = cnRankingRule;
        this.descAbout = descAbout;
        this.enRankingRule = enRankingRule;
        this.gameMode = gameMode;
        this.isCountry = isCountry;
        this.leagueType = leagueType;
        this.type = type;
    }
}
