package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;

public class MatchTeamInfo implements Serializable {
    private String asiaRate;
    private Object asiaResult;
    private String corners;
    private Object dxResult;
    private Object guestCornerStr;
    private Object guestTeamHalfScore;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamNameLen4;
    private Object guestTeamNormalScore;
    private String guestTeamScore;
    private Object hostCornerStr;
    private Object hostTeamHalfScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamNameLen4;
    private Object hostTeamNormalScore;
    private String hostTeamScore;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String rate;
    private RateDetail rateDetail;
    private int result;
    private String seasonId;
    private Object timeInterval;
    private boolean overTime;

    public String getAsiaRate() {
        return asiaRate;
    }

    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public Object getAsiaResult() {
        return asiaResult;
    }

    public String getCorners() {
        return corners;
    }

    public Object getDxResult() {
        return dxResult;
    }

    public Object getGuestCornerStr() {
        return guestCornerStr;
    }

    public Object getGuestTeamHalfScore() {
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

    public Object getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public Object getHostCornerStr() {
        return hostCornerStr;
    }

    public Object getHostTeamHalfScore() {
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

    public Object getHostTeamNormalScore() {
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

    public Object getTimeInterval() {
        return timeInterval;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public static class RateDetail {
        private Object _$1;
        private Object _$3;

        public Object get_$1() {
            return _$1;
        }

        public Object get_$3() {
            return _$3;
        }
    }

    public static class WfBean {
        private String ovalue0;
        private String ovalue0Num;
        private String ovalue0Slash;
        private String ovalueNum;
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
