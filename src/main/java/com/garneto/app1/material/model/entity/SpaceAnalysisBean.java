/*
 * Holds the player-space analysis parsed from JSON, with Gson binding each field through its
 * @SerializedName key. The top level has scalar totals as strings (counts, ranks, rates) plus four
 * lists of nested records: breakdowns by name, by play type and by odds name, and a dated trend
 * series. The nested classes repeat the same responseRate/adWR/winCount shape. Most getters return
 * a field as stored; getContinuousRed and every getWinCount go through DefaultV.defaultIfNullEmpty
 * instead.
 */
package com.garneto.app1.material.model.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

/**
 * 【玩家空间】分析
 */
public class SpaceAnalysisBean {

    /**
     * Every scalar here is a String even when it holds a count or a rate, so any arithmetic needs
     * parsing first; a key absent from the JSON leaves its field null.
     */
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("drawCount")
    private String drawCount;
    @SerializedName("lostCount")
    private String lostCount;
    @SerializedName("maxStreakCount")
    private String maxStreakCount;
    @SerializedName("maxStreakRank")
    private String maxStreakRank;
    @SerializedName("responseRank")
    private String responseRank;
    @SerializedName("responseRate")
    private String responseRate;   // 总回报率
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("winRank")
    private String winRank;
    @SerializedName("matchResponseRateStatistics")
    private List<MatchStatistics> matchResponseRateStatistics;  //  竞彩回报率分析
    /**
     * The JSON key is adMatchWRStatistics, but its accessors are getMatchWRateStatistics and
     * setMatchWRateStatistics; renaming the field does not change the key as long as the
     * annotation stays.
     */
    @SerializedName("adMatchWRStatistics")
    private List<MatchStatistics> adMatchWRStatistics;  //  竞彩命中率分析
    @SerializedName("playStatistics")
    private List<PlayStatistics> playStatistics;  //  玩法占比分析
    @SerializedName("trendStatistics")
    private List<TrendStatistics> trendStatistics;  //  走势分析
    /**
     * Read and written through getWRate and setWRate rather than accessors named after the field.
     */
    @SerializedName("adWR")
    private String adWR;  // 总命中率
    /**
     * Read and written through getOdsStatistics and setOdsStatistics.
     */
    @SerializedName("adOStatistics")
    private List<OdsDistributions> adOStatistics;  //  盘口分布数据

    /**
     * Unlike most getters here, the value goes through DefaultV.defaultIfNullEmpty, so what a
     * missing or empty continuousRed becomes is decided there and not by this bean.
     */
    public String getContinuousRed() {
        return DefaultV.defaultIfNullEmpty(continuousRed);
    }

    /**
     * Returns the raw field, so it is null when the response omitted drawCount.
     */
    public String getDrawCount() {
        return drawCount;
    }

    public String getLostCount() {
        return lostCount;
    }

    /**
     * List getters return the stored list reference, so a caller's changes to it show up in this
     * bean; the result is null when the key was absent.
     */
    public List<MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    /**
     * Reads adMatchWRStatistics; the accessor name differs from both the field and the JSON key.
     */
    public List<MatchStatistics> getMatchWRateStatistics() {
        return adMatchWRStatistics;
    }

    public String getMaxStreakCount() {
        return maxStreakCount;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    /**
     * Reads adOStatistics, the list of OdsDistributions.
     */
    public List<OdsDistributions> getOdsStatistics() {
        return adOStatistics;
    }

    public List<PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public List<TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    /**
     * Returns adWR, the overall figure kept beside responseRate.
     */
    public String getWRate() {
        return adWR;
    }

    /**
     * Same DefaultV routing as getContinuousRed; the other count fields are returned raw.
     */
    public String getWinCount() {
        return DefaultV.defaultIfNullEmpty(winCount);
    }

    public String getWinRank() {
        return winRank;
    }

    /**
     * Setters store values unchecked, so null and empty strings are kept as given.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setLostCount(String lostCount) {
        this.lostCount = lostCount;
    }

    public void setMatchResponseRateStatistics(List<MatchStatistics> matchResponseRateStatistics) {
        this.matchResponseRateStatistics = matchResponseRateStatistics;
    }

    /**
     * Writes adMatchWRStatistics, the same field getMatchWRateStatistics reads.
     */
    public void setMatchWRateStatistics(List<MatchStatistics> matchWRateStatistics) {
        this.adMatchWRStatistics = matchWRateStatistics;
    }

    public void setMaxStreakCount(String maxStreakCount) {
        this.maxStreakCount = maxStreakCount;
    }

    public void setMaxStreakRank(String maxStreakRank) {
        this.maxStreakRank = maxStreakRank;
    }

    public void setOdsStatistics(List<OdsDistributions> odsStatistics) {
        this.adOStatistics = odsStatistics;
    }

    public void setPlayStatistics(List<PlayStatistics> playStatistics) {
        this.playStatistics = playStatistics;
    }

    public void setResponseRank(String responseRank) {
        this.responseRank = responseRank;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setTrendStatistics(List<TrendStatistics> trendStatistics) {
        this.trendStatistics = trendStatistics;
    }

    public void setWRate(String wRate) {
        this.adWR = wRate;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinRank(String winRank) {
        this.winRank = winRank;
    }

    /**
     * Named-group record used by both matchResponseRateStatistics and adMatchWRStatistics, so the
     * same type carries either breakdown.
     */
    public static class MatchStatistics {
        @SerializedName("count")
        private String count;  //  总数
        @SerializedName("name")
        private String name;   //  名称
        @SerializedName("responseRate")
        private String responseRate;   //  回报率
        @SerializedName("adWR")
        private String adWR;  //  命中率
        @SerializedName("winCount")
        private String winCount;   // 赢的场次

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        /**
         * Only winCount goes through DefaultV; count, name and the rates come back as stored.
         */
        public String getWinCount() {
            return DefaultV.defaultIfNullEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String wRate) {
            this.adWR = wRate;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Breakdown keyed by playType instead of a name; playType is an int, so a missing key yields 0
     * rather than null.
     */
    public static class PlayStatistics {
        @SerializedName("count")
        private String count;
        @SerializedName("playType")
        private int playType;   //  玩法类型
        @SerializedName("responseRate")
        private String responseRate;    //  回报率
        @SerializedName("adWR")
        private String adWR;    //  命中率
        @SerializedName("winCount")
        private String winCount;   // 赢的场次

        public String getCount() {
            return count;
        }

        /**
         * 0 means either a real play type 0 or an absent key; the bean cannot tell the two apart.
         */
        public int getPlayType() {
            return playType;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return DefaultV.defaultIfNullEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String wRate) {
            this.adWR = wRate;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * One point of the trend series; date stays as the server's string and id is an int that is 0
     * when absent. Unlike the other nested records it has no winCount.
     */
    public static class TrendStatistics {
        @SerializedName("date")
        private String date;  // 日期
        @SerializedName("id")
        private int id;
        @SerializedName("responseRate")
        private String responseRate;   //  回报率
        @SerializedName("adWR")
        private String adWR;    //  命中率

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String wRate) {
            this.adWR = wRate;
        }
    }

    /**
     * Same fields as MatchStatistics but a separate type, so the odds list and the named-group
     * lists cannot be swapped by mistake.
     */
    public static class OdsDistributions {
        @SerializedName("count")
        private String count;  //  总数
        @SerializedName("name")
        private String name;   //  盘口名称
        @SerializedName("responseRate")
        private String responseRate;   //  回报率
        @SerializedName("adWR")
        private String adWR;  //  命中率
        private String winCount;   // 赢的场次

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        /**
         * Routed through DefaultV like the other winCount getters.
         */
        public String getWinCount() {
            return DefaultV.defaultIfNullEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String wRate) {
            this.adWR = wRate;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

}
