/*
 * Holds a league standings snapshot: league and season identity, an update time, and a list of
 * ListDTO groups. Each group has a category name, promotion entries and ranked team rows. Data is
 * only read back through getters; nothing is computed, sorted or cross-checked, and every value is
 * a boxed type or list that stays null until set.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootBallRankBean {

    /**
     * Long rather than long, so it can be null; this class fixes no unit for it.
     */
    private Long dataUpdateTime;
    private Integer leagueId;
    private String leagueName;
    private Integer seasonId;
    private String seasonYear;
    private List<ListDTO> list;

    /**
     * Returns the boxed value; assigning it to a long while it is null throws
     * NullPointerException.
     */
    public Long getDataUpdateTime() {
        return dataUpdateTime;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * Returns the stored list reference, or null if it was never set, so callers iterating it must
     * check for null first.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getSeasonYear() {
        return seasonYear;
    }

    public void setDataUpdateTime(Long dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonYear(String seasonYear) {
        this.seasonYear = seasonYear;
    }

    /**
     * One standings group: categoryName labels it, promotions holds PromotionsDTO entries and stat
     * holds StatDTO team rows, each list kept in the order it was set.
     */
    public static class ListDTO {

        private String categoryName;
        private List<PromotionsDTO> promotions;
        private List<StatDTO> stat;

        public String getCategoryName() {
            return categoryName;
        }

        public List<PromotionsDTO> getPromotions() {
            return promotions;
        }

        public List<StatDTO> getStat() {
            return stat;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPromotions(List<PromotionsDTO> promotions) {
            this.promotions = promotions;
        }

        public void setStat(List<StatDTO> stat) {
            this.stat = stat;
        }

        /**
         * An entry keyed by promotionId, with Cn and En names and a colour string; nothing here
         * parses the colour.
         */
        public static class PromotionsDTO {

            private String promotionCnName;
            private String promotionColour;
            private String promotionEnName;
            /**
             * StatDTO carries a field with the same name, so a caller can match a team row to its
             * entry by comparing the two; this class does no matching itself.
             */
            private Integer promotionId;

            public String getPromotionCnName() {
                return promotionCnName;
            }

            public String getPromotionColour() {
                return promotionColour;
            }

            public String getPromotionEnName() {
                return promotionEnName;
            }

            public Integer getPromotionId() {
                return promotionId;
            }

            public void setPromotionCnName(String promotionCnName) {
                this.promotionCnName = promotionCnName;
            }

            public void setPromotionColour(String promotionColour) {
                this.promotionColour = promotionColour;
            }

            public void setPromotionEnName(String promotionEnName) {
                this.promotionEnName = promotionEnName;
            }

            public void setPromotionId(Integer promotionId) {
                this.promotionId = promotionId;
            }
        }

        /**
         * One team's row in a group. Counts and goals are stored as given and not derived from
         * each other: goals 30 and loseGoals 18 would suggest goalDiffTotal 12, and winNum 8,
         * drawNum 3, loseNum 2 would suggest totalNum 13, but nothing here checks either.
         */
        public static class StatDTO {

            /**
             * A plain string, separate from PromotionsDTO's promotionColour; no colour parsing
             * happens here.
             */
            private String bgColor;
            private Integer drawNum;
            private Integer goalDiffTotal;
            private Integer goals;
            private Integer loseGoals;
            private Integer loseNum;
            /**
             * Both this and PromotionsDTO.promotionId are Integer, so compare them with equals or
             * Objects.equals; == on boxed values is only reliable inside the small cached range,
             * e.g. -128 to 127.
             */
            private Integer promotionId;
            /**
             * Stored as set; the order of the stat list and this value are independent, so sorting
             * by rank is up to the caller.
             */
            private Integer rank;
            private Integer score;
            private Integer teamId;
            private String teamLogo;
            private String teamName;
            /**
             * Kept beside teamName and not derived from it here.
             */
            private String teamNameInitials;
            private Integer totalNum;
            private Integer winNum;

            public String getBgColor() {
                return bgColor;
            }

            public Integer getDrawNum() {
                return drawNum;
            }

            public Integer getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public Integer getGoals() {
                return goals;
            }

            public Integer getLoseGoals() {
                return loseGoals;
            }

            public Integer getLoseNum() {
                return loseNum;
            }

            public Integer getPromotionId() {
                return promotionId;
            }

            public Integer getRank() {
                return rank;
            }

            public Integer getScore() {
                return score;
            }

            public Integer getTeamId() {
                return teamId;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamNameInitials() {
                return teamNameInitials;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public Integer getWinNum() {
                return winNum;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setDrawNum(Integer drawNum) {
                this.drawNum = drawNum;
            }

            public void setGoalDiffTotal(Integer goalDiffTotal) {
                this.goalDiffTotal = goalDiffTotal;
            }

            public void setGoals(Integer goals) {
                this.goals = goals;
            }

            public void setLoseGoals(Integer loseGoals) {
                this.loseGoals = loseGoals;
            }

            public void setLoseNum(Integer loseNum) {
                this.loseNum = loseNum;
            }

            public void setPromotionId(Integer promotionId) {
                this.promotionId = promotionId;
            }

            public void setRank(Integer rank) {
                this.rank = rank;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public void setTeamId(Integer teamId) {
                this.teamId = teamId;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setTeamNameInitials(String teamNameInitials) {
                this.teamNameInitials = teamNameInitials;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }

            public void setWinNum(Integer winNum) {
                this.winNum = winNum;
            }
        }
    }
}
