/*
 * Turns basketball standings groups into flat rows for a multi-type list. replaceIntegralBean
 * walks each ScoreBasketballData group. For each one it emits a header row with fixed column
 * captions, then one content row per team stat line. Content rows get formatted records,
 * alternating background colours, a streak text and a rank colour looked up in desc through
 * replaceRankColor. desc must be set before the conversion for rank colours to appear;
 * integralList is only stored and returned.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

import java.util.ArrayList;
import java.util.List;

/**
 * (篮球页面的积分工具)
 */
public class IntegralBasketballUseData {

    private List<IntegralBean> integralList;
    /**
     * The lookup table replaceRankColor scans; it stays null until setDesc is called.
     */
    private List<Promotion> desc;


    /**
     * Scans desc in order and returns the colour of the first promotion whose id and
     * promotionCnName both match. For example, with desc holding (2,"X") and (2,"Y"), a call with
     * (2,"Y") skips the first entry because the name differs and returns the second entry's
     * colour. A null or empty desc, or no match, gives an empty string.
     */
    private String replaceRankColor(int promotionId,String promotionCnName) {
        if (desc != null && desc.size()>0) {
            for (Promotion promotion:desc) {
                if (promotion.getPromotionId() == promotionId && promotion.getPromotionCnName().equals(promotionCnName)) {
                    return promotion.getPromotionColour();
                }
            }
        }
        return "";
    }

    /**
     * Never returns null: null or empty input gives an empty list. Row order follows the input, so
     * each group's header comes just before that group's teams. tabType is copied onto content
     * rows only.
     */
    public List<IntegralBean> replaceIntegralBean(List<ScoreBasketballData> scBean,int tabType){
        List<IntegralBean> desList = new ArrayList<>();
        if (scBean == null || scBean.size() == 0) return desList;

        for (ScoreBasketballData item:scBean) {
            // A group with no stat lines adds nothing, not even its header row.
            if (item.getStatList() == null || item.getStatList().size() <= 0) continue;

            // The header row puts its captions in the same fields that content rows fill, so one
            // adapter can draw both row kinds with the same columns. The group name goes in the
            // team name column.
            IntegralBean ib = new IntegralBean();
            ib.setRank("#");
            ib.setTeamName(item.groupName);
            ib.setMath("胜-负");
            // The win-rate caption comes from the constant StringChartEncrypt.sl rather than a
            // literal.
            ib.setWRateString(StringChartEncrypt.sl);
            ib.setGameBehind("胜差");
            ib.setRecentTen("近10");
            ib.setWinType("状态");
            ib.setType(IntegralBasketballUseData.TYPE_HEADER);
            desList.add(ib);

            for (int i = 0;i<item.getStatList().size();i++) {
                ScoreDataBean dele = item.getStatList().get(i);
                IntegralBean ib2 = new IntegralBean();
                ib2.setType(IntegralBasketballUseData.TYPE_CONTENT);
                ib2.setTabType(tabType);
                ib2.setTeamLogo(dele.getTeamLogo());
                // Stripes by position inside the group: i = 0, 2, 4 get an empty colour and i = 1,
                // 3, 5 get "#fbfbfb". The striping restarts at each group.
                ib2.setBgColor(i%2 == 0 ? "" : "#fbfbfb");
                ib2.setRank(dele.getRank()+"");
                ib2.setTeamName(dele.getTeamName());
                // Joined as wins, a dash, then losses; for example 50 and 32 give "50-32". The
                // last-ten record below uses the same shape.
                ib2.setMath(dele.getWinNum()+"-"+dele.getLoseNum());
                ib2.setWRate(dele.getWRate());
                ib2.setGameBehind(dele.getGameBehind());
                ib2.setRecentTen(dele.getRecentTenWin()+"-"+dele.getRecentTenLose());
                ib2.setTeamId(dele.getTeamId()+"");

                // A null or non-numeric streak makes parseInt throw. The catch prints the trace
                // and leaves streak at 0, so one bad value never stops the conversion.
                int streak = 0;
                try {
                    streak = Integer.parseInt(dele.getStreak());
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // The sign picks the word and Math.abs strips it from the number: "3" gives "3连胜"
                // and "-2" gives "2连负". A zero streak, including one that could not be parsed,
                // sets no winType, so getWinType hands null to DefaultV.defaultIfNullEmpty.
                if (streak > 0) {
                    ib2.setWinType(Math.abs(streak)+"连胜");
                } else if (streak < 0) {
                    ib2.setWinType(Math.abs(streak)+"连负");
                } else if (streak < 0) {
                    ib2.setWinType("-");
                }

                // Matched by both promotion id and name; a row with no match gets an empty colour
                // string.
                ib2.setRankColor(replaceRankColor(dele.getPromotionId(),dele.getPromotionCnName()));

                desList.add(ib2);
            }
        }
        return desList;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<IntegralBean> integralList) {
        this.integralList = integralList;
    }

    public List<Promotion> getDesc() {
        return desc;
    }

    public void setDesc(List<Promotion> desc) {
        this.desc = desc;
    }


    /**
     * Item type codes that IntegralBean.getItemType reports; replaceIntegralBean emits TYPE_HEADER
     * and TYPE_CONTENT.
     */
    public final static int TYPE_GROUP = 1;
    public final static int TYPE_HEADER = 2;
    public final static int TYPE_CONTENT = 3;
    /**
     * Row bean, filled either by Gson from the SerializedName keys or by replaceIntegralBean. Most
     * String getters pass their field through DefaultV.defaultIfNullEmpty. getBgColor,
     * getRecentTen, getTeamLogo and getWinNum return the raw field, which can be null.
     */
    public static class IntegralBean implements MultiItemEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("integral")
        private String integral;
        @SerializedName("lose")
        private String lose;
        @SerializedName("streak")
        private String streak;
        @SerializedName("teamId")
        private String teamId;
        @SerializedName("teamLogo")
        private String teamLogo;
        @SerializedName("teamName")
        private String teamName;
        /**
         * Header rows leave this at 0.0 and carry their caption in wRateString instead; content
         * rows set only this value.
         */
        @SerializedName("wRate")
        private double wRate;
        @SerializedName("winNum")
        private String winNum;
        @SerializedName("math")
        private String  math;
        @SerializedName("title")
        private String title;

        @SerializedName("rank")
        private String rank;

        @SerializedName("wRateString")
        private String wRateString;
       @SerializedName("gameBehind")
        private String gameBehind;
       @SerializedName("recentTen")
        private String recentTen;
       @SerializedName("winType")
        private String winType;
        @SerializedName("bgColor")
        private String bgColor;
        /**
         * Doubles as the adapter item type. A bean whose type was never set keeps 0, which matches
         * none of the TYPE_ constants.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("rankColor")
        private String rankColor;
        /**
         * Only content rows built by replaceIntegralBean receive the tabType argument; header rows
         * keep 0.
         */
        @SerializedName("tabType")
        private int tabType;

        public int getTabType() {
            return tabType;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public String getRankColor() {
            return DefaultV.defaultIfNullEmpty(rankColor);
        }

        public void setRankColor(String rankColor) {
            this.rankColor = rankColor;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getTitle() {
            return DefaultV.defaultIfNullEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMath() {
            return DefaultV.defaultIfNullEmpty(math);
        }

        public void setMath(String math) {
            this.math = math;
        }

        public String getRank() {
            return DefaultV.defaultIfNullEmpty(rank);
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getWRateString() {
            return DefaultV.defaultIfNullEmpty(wRateString);
        }

        public void setWRateString(String wRateString) {
            this.wRateString = wRateString;
        }

        public String getGameBehind() {
            return DefaultV.defaultIfNullEmpty(gameBehind);
        }

        public void setGameBehind(String gameBehind) {
            this.gameBehind = gameBehind;
        }

        public String getRecentTen() {
            return recentTen;
        }

        public void setRecentTen(String recentTen) {
            this.recentTen = recentTen;
        }

        public String getWinType() {
            return DefaultV.defaultIfNullEmpty(winType);
        }

        public void setWinType(String winType) {
            this.winType = winType;
        }

        public String getId() {
            return DefaultV.defaultIfNullEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntegral() {
            return DefaultV.defaultIfNullEmpty(integral);
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getLose() {
            return DefaultV.defaultIfNullEmpty(lose);
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getStreak() {
            return DefaultV.defaultIfNullEmpty(streak);
        }

        public void setStreak(String streak) {
            this.streak = streak;
        }

        public String getTeamId() {
            return DefaultV.defaultIfNullEmpty(teamId);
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
            return DefaultV.defaultIfNullEmpty(teamName);
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public double getWRate() {
            return wRate;
        }

        public void setWRate(double wRate) {
            this.wRate = wRate;
        }

        public String getWinNum() {
            return winNum;
        }

        public void setWinNum(String winNum) {
            this.winNum = winNum;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }


}
