/*
 * Gson-mapped recent match that turns itself into nodes for the adapter library's tree list.
 * getHeadTitle builds a header node from tournament name and time. getMatchMainInfo builds a
 * collapsed, expandable match node whose children are the teamBattle entries. getMatchMainInfoList
 * lazily holds a list seeded with this match's own node, and addListItem puts further nodes in
 * front. Each getHeadTitle or getMatchMainInfo call builds a new object.
 */
package com.garneto.app1.match.model;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CompetetionRecentMatchBean {
    @SerializedName("awayTeamId")
    public Integer awayTeamId;
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /**
     * Boxed scores may be null; getMatchMainInfo unboxes them into int, reading null as 0.
     */
    @SerializedName("awayTeamScore")
    public Integer awayTeamScore;
    @SerializedName("bo")
    public Integer bo;
    /**
     * A primitive int, so a missing key gives 0; copied unchanged into MatchMainInfo.
     */
    @SerializedName("hasFollow")
    public int hasFollow;
    @SerializedName("homeTeamId")
    public Integer homeTeamId;
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("homeTeamScore")
    public Integer homeTeamScore;
    @SerializedName("id")
    public String id;
    private List<MatchMainInfo> lists;
    @SerializedName("matchTime")
    public String matchTime;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("tournamentId")
    public Integer tournamentId;
    @SerializedName("tournamentName")
    public String tournamentName;
    public boolean isTitle = false;
    @SerializedName("teamBattle")
    public List<TeamBattle> teamBattle = null;

    /**
     * Inserting at index 0 puts later items first. Starting from [self], adding A gives [A, self],
     * then adding B gives [B, A, self].
     */
    public void addListItem(MatchMainInfo info) {
        getMatchMainInfoList().add(0, info);
    }

    public HeadTiltle getHeadTitle() {
        HeadTiltle headTitle = new HeadTiltle();
        headTitle.matchName = tournamentName;
        headTitle.matchTime = matchTime;
        return headTitle;
    }

    public MatchMainInfo getMatchMainInfo() {
        MatchMainInfo info = new MatchMainInfo();
        info.matchTime = matchTime;
        info.homeTeamLogo = homeTeamLogo;
        info.homeTeamName = homeTeamName;
        info.homeTeamScore = homeTeamScore == null ? 0 : homeTeamScore;
        info.awayTeamName = awayTeamName;
        info.awayTeamLogo = awayTeamLogo;
        info.awayTeamScore = awayTeamScore == null ? 0 : awayTeamScore;
        info.matchId = id;
        info.hasFollow = hasFollow;
        // Each MatchMainInfo has its own nodes list, so children are copied in rather than shared;
        // setExpanded(false) makes the node start collapsed.
        info.setNodes(teamBattle);
        info.setExpanded(false);
        return info;
    }

    public List<MatchMainInfo> getMatchMainInfoList() {
        // Creating the list on first use seeds it with this bean's own match node, so addListItem
        // always adds around that entry.
        if (lists == null) {
            lists = new ArrayList<>();
            lists.add(getMatchMainInfo());
        }
        return lists;
    }

    /**
     * Header leaf node; null children mean the adapter has nothing to expand under it.
     */
    public static class HeadTiltle extends BaseNode {
        public String matchName;
        public String matchTime;

        @Override
        @Nullable
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

    /**
     * Expandable match row. nodes starts as an empty list, so getChildNode returns it empty rather
     * than null until setNodes fills it.
     */
    public static class MatchMainInfo extends BaseExpandNode {
        public String awayTeamLogo;
        public String awayTeamName;
        public int awayTeamScore;
        public int hasFollow;
        public String homeTeamLogo;
        public String homeTeamName;
        public int homeTeamScore;
        public String matchId;
        public String matchTime;
        public List<BaseNode> nodes = new ArrayList<>();

        @Override
        @Nullable
        public List<BaseNode> getChildNode() {
            return nodes;
        }

        public void setNodes(List<TeamBattle> list) {
            // A null or empty list leaves nodes unchanged. Calls append, so calling twice with two
            // battles gives four children.
            if (list != null && list.size() > 0) {
                nodes.addAll(list);
            }
        }
    }

    /**
     * Per-game leaf node mapped by Gson. Its int flags default to 0 when a key is missing, while
     * Integer fields stay null.
     */
    public static class TeamBattle extends BaseNode {
        @SerializedName("awayLogo")
        public String awayLogo;
        @SerializedName("awayName")
        public String awayName;
        @SerializedName("awayScore")
        public Integer awayScore;
        @SerializedName("battleId")
        public String battleId;
        @SerializedName("fiveRoundFirstWin")
        public int fiveRoundFirstWin;
        @SerializedName("hostLogo")
        public String hostLogo;
        @SerializedName("hostName")
        public String hostName;
        @SerializedName("hostScore")
        public Integer hostScore;
        @SerializedName("hostTeamId")
        public Integer hostTeamId;
        @SerializedName("isFirstBlood")
        public int isFirstBlood;
        @SerializedName("isFirstDominates")
        public int isFirstDominates;
        @SerializedName("isFirstDragon")
        public int isFirstDragon;
        @SerializedName("isFirstNashor")
        public int isFirstNashor;
        @SerializedName("isFirstRoushan")
        public int isFirstRoushan;
        @SerializedName("isFirstTower")
        public int isFirstTower;
        @SerializedName("isFirstTyrant")
        public int isFirstTyrant;
        @SerializedName("isFiveKills")
        public int isFiveKills;
        @SerializedName("isTenKills")
        public int isTenKills;
        @SerializedName("isWinner")
        public int isWinner;
        @SerializedName("matchId")
        public String matchId;
        /**
         * Numeric here, unlike the String matchTime on the outer bean.
         */
        @SerializedName("matchTime")
        public Integer matchTime;
        @SerializedName("periodOneFirstWin")
        public int periodOneFirstWin;
        @SerializedName("periodTwoFirstWin")
        public int periodTwoFirstWin;
        @SerializedName("statKills")
        public Integer statKills;
        @SerializedName("teamId")
        public Integer teamId;
        @SerializedName("tenRoundFirstWin")
        public int tenRoundFirstWin;
        @SerializedName("timePlayed")
        public Integer timePlayed;
        @SerializedName("tournamentName")
        public String tournamentName;

        @Override
        @Nullable
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
