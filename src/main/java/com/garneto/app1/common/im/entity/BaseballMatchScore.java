/*
 * Maps a baseball score message from JSON onto a PsBean subclass through Gson's SerializedName
 * keys. It holds a Normaltime entry, a Current entry, Period1 to Period10 and an mqttName string.
 * Unlike BaseballAllScore, it uses its own nested bean types instead of the shared match-schedule
 * beans, and those three nested types have the same four fields. The getters and setters do
 * nothing but read or write their field, so a caller must check each entry for null before using
 * it.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName: BaseballMatchScore  棒球比分
 */
public class BaseballMatchScore extends PsBean {

    /**
     * Gson matches keys by name, not by field order, so the unordered declarations below do not
     * affect parsing. Any entry whose key is absent from the message stays null.
     */
    @SerializedName("Normaltime")
    private NormaltimeBean Normaltime;
    @SerializedName("Period8")
    private PeriodBean Period8;
    @SerializedName("Period3")
    private PeriodBean Period3;
    @SerializedName("Period4")
    private PeriodBean Period4;
    @SerializedName("Period5")
    private PeriodBean Period5;
    /**
     * This is a plain string copied from the message with no check on its value, and it stays null
     * when the key is absent.
     */
    @SerializedName("mqttName")
    private String mqttName;
    @SerializedName("Period6")
    private PeriodBean Period6;
    @SerializedName("Current")
    private CurrentBean Current;
    @SerializedName("Period1")
    private PeriodBean Period1;
    @SerializedName("Period2")
    private PeriodBean Period2;
    @SerializedName("Period7")
    private PeriodBean Period7;
    @SerializedName("Period10")
    private PeriodBean Period10;
    @SerializedName("Period9")
    private PeriodBean Period9;

    public NormaltimeBean getNormaltime() {
        return Normaltime;
    }

    public PeriodBean getPeriod8() {
        return Period8;
    }

    public PeriodBean getPeriod3() {
        return Period3;
    }

    public PeriodBean getPeriod4() {
        return Period4;
    }

    public PeriodBean getPeriod5() {
        return Period5;
    }

    public String getMqttName() {
        return mqttName;
    }

    public PeriodBean getPeriod6() {
        return Period6;
    }

    public CurrentBean getCurrent() {
        return Current;
    }

    /**
     * Returns the matchId field inherited from PsBean, which is separate from the matchId held
     * inside each nested bean.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public PeriodBean getPeriod1() {
        return Period1;
    }

    public PeriodBean getPeriod2() {
        return Period2;
    }

    public PeriodBean getPeriod7() {
        return Period7;
    }

    public PeriodBean getPeriod10() {
        return Period10;
    }

    public PeriodBean getPeriod9() {
        return Period9;
    }

    public void setNormaltime(NormaltimeBean Normaltime) {
        this.Normaltime = Normaltime;
    }

    public void setPeriod8(PeriodBean Period8) {
        this.Period8 = Period8;
    }

    public void setPeriod3(PeriodBean Period3) {
        this.Period3 = Period3;
    }

    public void setPeriod4(PeriodBean Period4) {
        this.Period4 = Period4;
    }

    public void setPeriod5(PeriodBean Period5) {
        this.Period5 = Period5;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPeriod6(PeriodBean Period6) {
        this.Period6 = Period6;
    }

    public void setCurrent(CurrentBean Current) {
        this.Current = Current;
    }

    /**
     * Writes only the outer matchId and leaves the matchId values inside the nested entries
     * unchanged.
     */
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPeriod1(PeriodBean Period1) {
        this.Period1 = Period1;
    }

    public void setPeriod2(PeriodBean Period2) {
        this.Period2 = Period2;
    }

    public void setPeriod7(PeriodBean Period7) {
        this.Period7 = Period7;
    }

    public void setPeriod10(PeriodBean Period10) {
        this.Period10 = Period10;
    }

    public void setPeriod9(PeriodBean Period9) {
        this.Period9 = Period9;
    }

    /**
     * Shape of the Normaltime entry: its own matchId, team1 and team2 as ints, and a typeCode
     * string.
     */
    public static class NormaltimeBean {

        /**
         * An absent number key leaves the int at 0, so a stored 0 cannot be told apart from a
         * missing value.
         */
        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * One class serves all ten numbered period fields. NormaltimeBean, PeriodBean and CurrentBean
     * are separate classes with identical fields, so a field added to one does not appear in the
     * others, and an instance of one cannot be assigned to a field of another.
     */
    public static class PeriodBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * Type of the Current entry. It has the same fields as PeriodBean but is a distinct class.
     */
    public static class CurrentBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        /**
         * typeCode is kept as the raw string from the message, and nothing here checks or
         * interprets its value.
         */
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
