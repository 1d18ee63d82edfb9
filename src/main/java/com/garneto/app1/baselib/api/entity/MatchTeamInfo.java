/*
 * One match as shown in history lists. It holds host and guest ids, names, Len4 names and logos;
 * full, half and normal scores; corner strings; league, season and match ids; match time; rate
 * values; an int result; and an overTime flag. The class implements Serializable, as do its nested
 * RateDetail and WfBean, so a whole instance with its rate detail can be written with Java
 * serialization. Any field type added later must also be serializable, or writing fails with
 * NotSerializableException. Setters cover the ids, names, logos, league, season, match id, result
 * and asiaRate, so callers can build or patch a match from another source.
 */
package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;

public class MatchTeamInfo implements Serializable {
    private String asiaRate;
    private String asiaResult;
    /**
     * The combined corners string is stored apart from hostCornerStr and guestCornerStr. Nothing
     * here checks that the three agree.
     */
    private String corners;
    private String dxResult;
    private String guestCornerStr;
    private String guestTeamHalfScore;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamNameLen4;
    /**
     * Each side has three independent score strings: score, half score and normal score. Nothing
     * checks how they relate, for example that the half score is not above the full score.
     */
    private String guestTeamNormalScore;
    private String guestTeamScore;
    private String hostCornerStr;
    private String hostTeamHalfScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamNameLen4;
    private String hostTeamNormalScore;
    private String hostTeamScore;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String rate;
    /**
     * Null when absent. getRateDetail returns it as is, so callers check it before reading its
     * entries.
     */
    private RateDetail rateDetail;
    /**
     * An int, so a missing result reads 0.
     */
    private int result;
    private String seasonId;
    private String timeInterval;
    /**
     * Reads false when absent. It has a getter only.
     */
    private boolean overTime;

    public String getAsiaRate() {
        return asiaRate;
    }

    /**
     * The only rate field with a setter. rate and asiaResult stay as delivered.
     */
    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getCorners() {
        return corners;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getGuestCornerStr() {
        return guestCornerStr;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamNameLen4() {
        return guestTeamNameLen4;
    }

    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCornerStr() {
        return hostCornerStr;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamNameLen4() {
        return hostTeamNameLen4;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRate() {
        return rate;
    }

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public boolean isOverTime() {
        return overTime;
    }

    /**
     * Holds two WfBean entries in the fields _$1 and _$3, read through matching getters. Either
     * may be null.
     */
    public static class RateDetail implements Serializable {
        private WfBean _$1;
        private WfBean _$3;

        public WfBean get_$1() {
            return _$1;
        }

        public WfBean get_$3() {
            return _$3;
        }
    }

    /**
     * One rate entry: ovalue0 with its Num and Slash forms, ovalueNum, and an int typeId.
     * ovalue0Slash and ovalueNum have setters so callers can replace them, while ovalue0 and
     * ovalue0Num stay as delivered.
     */
    public static class WfBean implements Serializable {
        private String ovalue0;
        private String ovalue0Num;
        private String ovalue0Slash;
        private String ovalueNum;
        /**
         * An int, so a missing value reads 0.
         */
        private int typeId;

        public String getOvalue0() {
            return ovalue0;
        }

        public String getOvalue0Num() {
            return ovalue0Num;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }

        public String getOvalueNum() {
            return ovalueNum;
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
