/*
 * Represents one match in a player's record as an expandable tree node. Its children are whatever
 * list is placed in expandNode, while matchBattleInfo keeps the per-battle data separately.
 */
package com.garneto.app1.match.model;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

import java.util.List;

public class PlayerDetailMatchRecord extends BaseExpandNode {
    public String sportId;//运动项id
    public String matchTime;//比赛时间
    public String tournamentId;//赛事id
    public String tournamentName;//赛事名称
    public String matchId;//比赛id
    public String awayScore;//客队比分
    public String awayTeamId;//客队战队id
    public String awayTeamName;//客队战队名称
    public String hostScore;//主场比分
    public String homeTeamId;//主场战队id
    public String homeTeamName;//主场战队名称
    public String awayLogo;//客队logo
    public String hostLogo;//主队logo
    public List<PlayerDetailMatchBattleInfo> matchBattleInfo;
    /**
     * The children that getChildNode returns; while this stays null the node has no children to
     * expand.
     */
    public List<BaseNode> expandNode;
    public int itemType = 1;//多布局类型

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return expandNode;
    }


    public PlayerDetailMatchRecord() {

    }

    /**
     * Builds a row with only a time and a tournament name set, its layout type replacing the
     * default of 1.
     */
    public PlayerDetailMatchRecord(String matchTime, String tournamentName, int itemType) {
        this.itemType = itemType;
        this.matchTime = matchTime;
        this.tournamentName = tournamentName;
    }
}
