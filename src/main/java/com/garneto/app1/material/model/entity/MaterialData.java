/*
 * Holds one material row as parsed from a list response, with the matches it covers nested inside.
 * It implements Serializable, and so do MaterialMatchData and MaterialDetailAuthor, so a whole
 * instance, including its author and match entries, can go through Java serialization, for example
 * in a Bundle.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;
import java.util.List;

/**
 * One material (expert tip) in a list page. String getters return "" in place of null and
 * getMatchList an empty list.
 */
public class MaterialData implements Serializable {

    private MaterialDetailAuthor authorVo;
    private String createdDate;
    private String id;
    /**
     * Can hold several matches, one per entry, each carrying its own teams, scores and status.
     */
    private List<MaterialMatchData> matchList;
    private String payType;
    /**
     * The play type code. MaterialConfigUtil.getPlayTypeStr and getBasketballPlayTypeStr turn "1"
     * to "5" into names and any other code into "".
     */
    private String playType;
    /**
     * price, soldCount and views are numbers kept as text, so they must be parsed before any
     * arithmetic or comparison.
     */
    private String price;
    /**
     * "0" while no match has been decided; see MtlBallType.MatchState for the other codes.
     */
    private String prophecyResult;
    private String soldCount;
    private String sportId;
    private String title;
    private String userId;
    private String views;

    /**
     * Returned as stored, so this is null when the page left it out.
     */
    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return DefaultV.defaultIfNullEmpty(createdDate);
    }

    public String getId() {
        return DefaultV.defaultIfNullEmpty(id);
    }

    public List<MaterialMatchData> getMatchList() {
        return DefaultV.defaultIfNullList(matchList);
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    /**
     * The code that MaterialConfigUtil.getProphecyResultIcon maps to a red, black or push icon.
     */
    public String getProphecyResult() {
        return DefaultV.defaultIfNullEmpty(prophecyResult);
    }

    public String getSoldCount() {
        return DefaultV.defaultIfNullEmpty(soldCount);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    public String getTitle() {
        return DefaultV.defaultIfNullEmpty(title);
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public String getViews() {
        return DefaultV.defaultIfNullEmpty(views);
    }

    /**
     * One match a material is about.
     */
    public static class MaterialMatchData implements Serializable {

        private String guestTeamName;
        private String guestTeamScore;
        private String hostTeamName;
        private String hostTeamScore;
        private String leagueName;
        /**
         * The match id is text like the material's own id, not a number.
         */
        private String matchId;
        /**
         * 2 and 3 mean the match has a score to show.
         */
        private int matchStatus;
        private String matchTime;

        public String getGuestTeamName() {
            return DefaultV.defaultIfNullEmpty(guestTeamName);
        }

        public String getGuestTeamScore() {
            return DefaultV.defaultIfNullEmpty(guestTeamScore);
        }

        public String getHostTeamName() {
            return DefaultV.defaultIfNullEmpty(hostTeamName);
        }

        public String getHostTeamScore() {
            return DefaultV.defaultIfNullEmpty(hostTeamScore);
        }

        public String getLeagueName() {
            return DefaultV.defaultIfNullEmpty(leagueName);
        }

        public String getMatchId() {
            return DefaultV.defaultIfNullEmpty(matchId);
        }

        /**
         * An int field, so a status that was never set reads as 0, while the String fields read as
         * "".
         */
        public int getMatchStatus() {
            return matchStatus;
        }

        /**
         * The match time as the server sent it; no parsing or formatting happens here.
         */
        public String getMatchTime() {
            return DefaultV.defaultIfNullEmpty(matchTime);
        }
    }
}
