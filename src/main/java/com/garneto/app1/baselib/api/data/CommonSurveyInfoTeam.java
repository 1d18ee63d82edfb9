/*
 * Bundles a team's id, name, logo string and champion count, set together by the single
 * constructor into public, non-final fields.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

/**
 * 详细数据里面的球队
 */
public class CommonSurveyInfoTeam implements Serializable {
    public int championNum;
    public int teamId;
    public String teamLogo;
    public String teamName;

    public CommonSurveyInfoTeam(int championNum, int teamId, String teamLogo, String teamName) {
        this.championNum = championNum;
        this.teamId = teamId;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
    }
}
