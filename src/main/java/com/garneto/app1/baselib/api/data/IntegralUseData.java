/*
 * Football standings data: promotion descriptions, table rows, and a builder that turns grouped
 * team stats into rows for a multi-type list. The builder emits item type 1 for group titles, 2
 * for the column header and 3 for team rows, all as IntegralBean, leaving unused fields null. Row
 * order follows the input groups and, within each group, the input team order; nothing is sorted
 * here.
 */
package com.garneto.app1.baselib.api.data;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

public class IntegralUseData {
    /**
     * desc and integralList are independent: the builder neither reads nor writes them, so a
     * caller stores its result with setIntegralList if needed.
     */
    private List<Promotion> desc;
    private List<IntegralBean> integralList;

    public List<Promotion> getDesc() {
        return desc;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }

    /**
     * The rows of a football standings table: per group a title row (when it has a name), a header
     * row and a row per team, striped. sportType and index select the table and do not change the
     * rows.
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreData> groups, int sportType, int index) {
        // A new list on each call; the result depends only on the groups passed in.
        List<IntegralBean> rows = new ArrayList<>();
        // A null input yields an empty, changeable list rather than null, so callers can iterate
        // or append without checks.
        if (groups == null) {
            return rows;
        }
        for (ScoreData group : groups) {
            // A group whose stat list is null or empty adds nothing, not even its title or header;
            // for groups A with 3 teams and B with none, the result is A's title, header and 3
            // rows, 5 rows in all.
            if (group.getStat() == null || group.getStat().isEmpty()) {
                continue;
            }
            // TextUtils.isEmpty treats null and "" alike, so an unnamed group gets a header but no
            // title row.
            if (!TextUtils.isEmpty(group.groupName)) {
                IntegralBean title = new IntegralBean();
                title.setTitle(group.groupName);
                title.setItemType(1);
                rows.add(title);
            }
            // A new header per group, so each group's table starts with its own labels; each label
            // sits in the same setter as the team value it heads below, so a new column must be
            // added to both.
            IntegralBean header = new IntegralBean();
            header.setRank("#");
            header.setTeamName("球队");
            header.setMath("赛");
            header.setWinNum("胜/平/负");
            header.setLose("得/失");
            header.setWinType("净胜");
            header.setIntegral("积分");
            header.setItemType(2);
            rows.add(header);
            for (int i = 0; i < group.getStat().size(); i++) {
                ScoreDataBean team = group.getStat().get(i);
                IntegralBean row = new IntegralBean();
                row.setItemType(3);
                // Striping counts from 0 inside each group: positions 0, 2, 4 get the empty string
                // and 1, 3, 5 get #fbfbfb, so each group's first team row gets the empty string.
                row.setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
                row.setRank(String.valueOf(team.getRank()));
                row.setTeamId(String.valueOf(team.getTeamId()));
                row.setTeamName(team.getTeamName());
                row.setTeamLogo(team.getTeamLogo());
                // The match-count column is stored through setMath and read back with getMath.
                row.setMath(String.valueOf(team.getTotalNum()));
                // Joins three counts with slashes to fit the three-part header, e.g. 10, 5 and 3
                // give "10/5/3".
                row.setWinNum(team.getWinNum() + "/" + team.getDrawNum() + "/" + team.getLoseNum());
                // getGoals then getLoseGoals, joined by a slash: 30 and 12 give "30/12".
                row.setLose(team.getGoals() + "/" + team.getLoseGoals());
                // The goal differential is stored in the winType field.
                row.setWinType(String.valueOf(team.getGoalDifferential()));
                row.setIntegral(String.valueOf(team.getScore()));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * One row of any of the three kinds; the adapter reads itemType, and a kind fills only the
     * fields it uses: title for type 1, the column labels for type 2, every field but title for
     * type 3.
     */
    public static class IntegralBean implements MultiItemEntity {
        /**
         * Set only on team rows, to "" or "#fbfbfb"; title and header rows leave it null.
         */
        private String bgColor;
        private String integral;
        private int itemType;
        private String lose;
        private String math;
        private String rank;
        private String teamId;
        private String teamLogo;
        private String teamName;
        private String title;
        private String winNum;
        private String winType;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        /**
         * Implements MultiItemEntity; it stays 0 unless set, and 0 is none of the three types the
         * builder uses.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getMath() {
            return math;
        }

        public void setMath(String math) {
            this.math = math;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWinNum() {
            return winNum;
        }

        public void setWinNum(String winNum) {
            this.winNum = winNum;
        }

        public String getWinType() {
            return winType;
        }

        public void setWinType(String winType) {
            this.winType = winType;
        }
    }
}
