/*
 * A football squad list: coach name and picture plus the player rows.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballPlayerListBean {
    public String coachName;
    public String coachPic;
    public List<FootballLineupThisMatchData> list;
}
