/*
 * Represents one row in a tournament's match list, either a match or a title row. The choice is
 * made by itemType, which getItemType reports to the multi-type adapter.
 */
package com.garneto.app1.match.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

public class TournamentMatchListBean implements MultiItemEntity {

    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String id;
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String isVisible;
    public int lmtMode;
    public int sportId;
    public String stageId;
    public int status;
    public String statusCode;
    public String tournamentId;
    public String tournamentLogo;
    public String tournamentName;
    public String winner;


    /**
     * Starts as ITEM_DEFAULT (0), so objects made by the no-argument constructor are match rows.
     */
    public int itemType = ITEM_DEFAULT;//多布局类型

    public static final int ITEM_DEFAULT = 0;//默认
    public static final int ITEM_TITLE = 1;//标题

    public String matchTime;
    public String stageName;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Builds a row from only a time and a stage name; pass ITEM_TITLE (1) to mark it as a title
     * row.
     */
    public TournamentMatchListBean(String matchTime, String stageName, int itemType) {
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.itemType = itemType;
    }

    public TournamentMatchListBean() {
    }
}
