/*
 * Holds a match's teams, scores, stream addresses and state flags, mostly as strings and ints with
 * plain accessors. Two helpers read the three push URLs: getVideoSources counts the non-empty ones
 * and whichOneVideoSource finds the first. writeToParcel serialises the whole object with Gson
 * into one string, and CREATOR turns that string back into an object through Gson. A field
 * therefore survives the trip between screens only if Gson can both write and read it. The
 * TwitchBean elements go through the same path.
 */
package com.garneto.app1.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.Gson;
import java.util.List;

/**
 * An e-sports match as the detail screens show it; filled by Gson. It travels between screens as its JSON inside a Parcel.
 */
public class MatchInfo implements Parcelable {

    private String matchId;
    private String leagueId;
    private String leagueName;
    private String tournamentLogo;
    private String hostId;
    private String hostName;
    private String hostLogo;
    private String awayId;
    private String awayName;
    private String awayLogo;
    /**
     * Scores are strings, not numbers, so they must be parsed before any arithmetic; null means
     * not set.
     */
    private String hostScore;
    private String awayScore;
    /**
     * Stored as a string; this class never parses it.
     */
    private String bo;
    private String currBattleId;
    private String hostBattleScore;
    private String awayBattleScore;
    /**
     * Gold leads are strings as well, and nothing keeps the host and away values consistent with
     * each other.
     */
    private String hostGoldLead;
    private String awayGoldLead;
    private String animationUrl;
    private String bliveUrl;
    /**
     * pushUrl1 to pushUrl3 are read in this order by both helpers, so their positions become the
     * indexes 0 to 2 that whichOneVideoSource returns.
     */
    private String pushUrl1;
    private String pushUrl2;
    private String pushUrl3;
    /**
     * The type and status fields are bare ints whose codes are not interpreted here; unset values
     * read 0.
     */
    private int matchType;
    private int status;
    private int statusCode;
    private int timePlayed;
    /**
     * hasFollow and hasLive are ints, not booleans, so callers compare numbers; the getters return
     * them as stored.
     */
    private int hasFollow;
    private int hasLive;
    private int hostSide;
    private int awaySide;
    /**
     * Kept as a long; this class applies no unit or conversion.
     */
    private long matchTime;
    /**
     * The availability flags are booleans that default to false and are independent of the URL
     * fields. Nothing here checks that a flag agrees with whether its address is filled.
     */
    private boolean hasNaMiVideoLiveUrl;
    private boolean hasTwitchLiveUrl;
    private boolean hasVideoLiveUrl;
    private boolean timeRefresh;
    /**
     * Each setter stores the list reference it is given and each getter returns that same
     * reference. A caller that changes a returned list therefore changes this object. Each list is
     * null until it is set.
     */
    private List<String> battleIds;
    private List<Integer> hostAchieveList;
    private List<Integer> awayAchieveList;
    /**
     * When the object is parcelled, these elements are written and read by Gson along with the
     * rest of it.
     */
    private List<TwitchBean> twitchLiveUrl;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public String getCurrBattleId() {
        return currBattleId;
    }

    public void setCurrBattleId(String currBattleId) {
        this.currBattleId = currBattleId;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public String getHostGoldLead() {
        return hostGoldLead;
    }

    public void setHostGoldLead(String hostGoldLead) {
        this.hostGoldLead = hostGoldLead;
    }

    public String getAwayGoldLead() {
        return awayGoldLead;
    }

    public void setAwayGoldLead(String awayGoldLead) {
        this.awayGoldLead = awayGoldLead;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getBliveUrl() {
        return bliveUrl;
    }

    public void setBliveUrl(String bliveUrl) {
        this.bliveUrl = bliveUrl;
    }

    public String getPushUrl1() {
        return pushUrl1;
    }

    public void setPushUrl1(String pushUrl1) {
        this.pushUrl1 = pushUrl1;
    }

    public String getPushUrl2() {
        return pushUrl2;
    }

    public void setPushUrl2(String pushUrl2) {
        this.pushUrl2 = pushUrl2;
    }

    public String getPushUrl3() {
        return pushUrl3;
    }

    public void setPushUrl3(String pushUrl3) {
        this.pushUrl3 = pushUrl3;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public int getHostSide() {
        return hostSide;
    }

    public void setHostSide(int hostSide) {
        this.hostSide = hostSide;
    }

    public int getAwaySide() {
        return awaySide;
    }

    public void setAwaySide(int awaySide) {
        this.awaySide = awaySide;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public boolean isHasNaMiVideoLiveUrl() {
        return hasNaMiVideoLiveUrl;
    }

    public void setHasNaMiVideoLiveUrl(boolean hasNaMiVideoLiveUrl) {
        this.hasNaMiVideoLiveUrl = hasNaMiVideoLiveUrl;
    }

    public boolean isHasTwitchLiveUrl() {
        return hasTwitchLiveUrl;
    }

    public void setHasTwitchLiveUrl(boolean hasTwitchLiveUrl) {
        this.hasTwitchLiveUrl = hasTwitchLiveUrl;
    }

    public boolean isHasVideoLiveUrl() {
        return hasVideoLiveUrl;
    }

    public void setHasVideoLiveUrl(boolean hasVideoLiveUrl) {
        this.hasVideoLiveUrl = hasVideoLiveUrl;
    }

    public boolean isTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public List<String> getBattleIds() {
        return battleIds;
    }

    public void setBattleIds(List<String> battleIds) {
        this.battleIds = battleIds;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public List<TwitchBean> getTwitchLiveUrl() {
        return twitchLiveUrl;
    }

    public void setTwitchLiveUrl(List<TwitchBean> twitchLiveUrl) {
        this.twitchLiveUrl = twitchLiveUrl;
    }

    /**
     * Public no-argument constructor; every field keeps its Java default until Gson or the setters
     * fill it.
     */
    public MatchInfo() {
    }

    /**
     * Number of NaMi stream lines (pushUrl1 to pushUrl3) that carry an address.
     */
    public int getVideoSources() {
        // TextUtils.isEmpty treats null and "" alike as missing. Example: pushUrl1 set, pushUrl2
        // null and pushUrl3 set gives 2.
        int count = 0;
        for (String url : new String[]{pushUrl1, pushUrl2, pushUrl3}) {
            if (!TextUtils.isEmpty(url)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Index (0 to 2) of the first stream line with an address, 0 when none has one.
     */
    public int whichOneVideoSource() {
        String[] urls = {pushUrl1, pushUrl2, pushUrl3};
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                // Returns at the first non-empty line. With pushUrl1 empty and pushUrl2 and
                // pushUrl3 set, the result is 1.
                return i;
            }
        }
        // Also returns 0 when all three lines are empty, so a 0 result cannot by itself tell
        // pushUrl1 from no source; check getVideoSources first.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object becomes one JSON string and flags is not used. createFromParcel must
        // read exactly this one string back.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content is reported.
        return 0;
    }

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            // Rebuilds a new MatchInfo from the single string written by writeToParcel. If the
            // string read is null, Gson returns null rather than an object.
            return new Gson().fromJson(in.readString(), MatchInfo.class);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract requires
            // for typed arrays.
            return new MatchInfo[size];
        }
    };
}
