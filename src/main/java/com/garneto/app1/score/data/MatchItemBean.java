/*
 * Carries one match's fields plus checks derived from them, with no networking or view code of its
 * own. The four status tests compare matchStatus against ConstantStatusCode constants. The video
 * helpers form a chain: getVideoUrl feeds isHasVideoLiveUrl, which together with isHasVideoVidUrl
 * feeds getVideoSources, isHasVideoLive and whichOneVideoSource, so changing the fallback order in
 * getVideoUrl changes the answer of all of them. The animation helpers read only animUrl and
 * obliqueAnimUrl. Parcelling does not write fields one by one: writeToParcel and CREATOR hand the
 * whole object through Gson as one JSON string, so private fields without setters also cross the
 * Parcel boundary.
 */
package com.garneto.app1.score.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.google.gson.Gson;

/**
 * One ball match as the match detail endpoints return it. matchStatus is 1 not started, 2 going,
 * 3 finished and 4 cancelled. It is handed to fragments as a Parcelable, written as its JSON.
 */
public class MatchItemBean implements Parcelable {

    /**
     * Several fields are public and also have getters, so other code can read or write them
     * directly without going through a setter.
     */
    public int matchId;
    public int sportId;
    public String leagueId;
    public String leagueName;
    private String leagueNick;
    private String leagueLogo;
    private String groupName;
    public int seasonId;
    private String round;
    public long matchTime;
    /**
     * Read by the four isMatch methods below. A value equal to none of their constants makes all
     * four return false.
     */
    public int matchStatus;
    /**
     * Kept apart from matchStatus: none of the status checks in this class read it, so setting
     * only this code does not change what isMatchLiving and the others return.
     */
    public int matchStatusCode;
    private String matchStatusDesc;
    public long timePlayed;
    private int timeRunning;
    private long updateTimestamp;
    public int focus;
    public String hostTeamId;
    public String guestTeamId;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamName2;
    private String guestTeamName2;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private String enHostTeamName;
    private String enGuestTeamName;
    private String tcHostTeamName;
    private String tcGuestTeamName;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamLogo2;
    private String guestTeamLogo2;
    private String hostRank;
    private String guestRank;
    private String hostRankName;
    private String guestRankName;
    private int hostTeamScore;
    private int guestTeamScore;
    private int hostTeamNormalScore;
    private int guestTeamNormalScore;
    private int hostHalfScore;
    private int guestHalfScore;
    private boolean footballOvertime;
    private boolean footballPenalties;
    private int hostOvertime;
    private int guestOvertime;
    private int hostPenalty;
    private int guestPenalty;
    private String hostGameScore;
    private String guestGameScore;
    private String hostCurrentDisk;
    private String guestCurrentDisk;
    private int side;
    private int periodType;
    private int hasAnchor;
    private String hasLineup;
    private String hasPlayerStat;
    private String asiaRate;
    private String roomId;
    private int showImType;
    private boolean test;
    private String stadiumInfo;
    private String weatherDesc;
    /**
     * A nested bean. It is serialised inside the same JSON string when the match is parcelled, so
     * it must itself be something Gson can write and read.
     */
    private WeatherInfoBean weatherInfo;
    private String trendAnim;
    private String animUrl;
    /**
     * The only animation field that is read when animUrl is empty; see is45AnimUrl.
     */
    private String obliqueAnimUrl;
    /**
     * The three stream addresses below are tried in this order by getVideoUrl: FLV, then m3u8,
     * then RTMP.
     */
    private String liveFlvUrl;
    private String liveM3u8Url;
    private String rtmpUrl;
    /**
     * The second video source, counted by getVideoSources and chosen by whichOneVideoSource only
     * when no live stream address is set.
     */
    private String vid;
    private String m3u8Uri;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRound() {
        return round;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getHostRankName() {
        return hostRankName;
    }

    public String getGuestRankName() {
        return guestRankName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public boolean getFootballOvertime() {
        return footballOvertime;
    }

    public boolean getFootballPenalties() {
        return footballPenalties;
    }

    public int getHostOvertime() {
        return hostOvertime;
    }

    public int getGuestOvertime() {
        return guestOvertime;
    }

    public int getHostPenalty() {
        return hostPenalty;
    }

    public int getGuestPenalty() {
        return guestPenalty;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(String hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(String guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getPeriodType() {
        return periodType;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public String getHasPlayerStat() {
        return hasPlayerStat;
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getShowImType() {
        return showImType;
    }

    public boolean isTest() {
        return test;
    }

    public String getStadiumInfo() {
        return stadiumInfo;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public String getTrendAnim() {
        return trendAnim;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getVid() {
        return vid;
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * These four tests are mutually exclusive because each compares the same field for equality.
     * matchStatusCode has no part in them.
     */
    public boolean isMatchUnStarted() {
        return matchStatus == ConstantStatusCode.STATUS_NOT_STARTED;
    }

    public boolean isMatchLiving() {
        return matchStatus == ConstantStatusCode.STATUS_GOING;
    }

    public boolean isMatchFinished() {
        return matchStatus == ConstantStatusCode.STATUS_FINISHED;
    }

    public boolean isMatchCanceled() {
        return matchStatus == ConstantStatusCode.STATUS_CALLED_OFF;
    }

    /**
     * The live stream of video line 0: the FLV address, else the m3u8 one, else the RTMP one.
     */
    public String getVideoUrl() {
        // TextUtils.isEmpty treats null and "" alike, so an empty FLV address falls through to the
        // m3u8 one exactly as a missing one would.
        if (!TextUtils.isEmpty(liveFlvUrl)) {
            return liveFlvUrl;
        }
        if (!TextUtils.isEmpty(liveM3u8Url)) {
            return liveM3u8Url;
        }
        // Returned unchecked, so the result is null or empty when all three addresses are absent.
        // Callers test it through isHasVideoLiveUrl rather than by comparing it to null.
        return rtmpUrl;
    }

    public boolean isHasVideoLiveUrl() {
        // True as soon as any one of the three stream addresses is non-empty, because getVideoUrl
        // returns the first non-empty one.
        return !TextUtils.isEmpty(getVideoUrl());
    }

    public boolean isHasVideoVidUrl() {
        return !TextUtils.isEmpty(vid);
    }

    public int getVideoSources() {
        // Counts the live stream and vid as one source each. For example, with liveM3u8Url set and
        // vid empty the result is 1 + 0 = 1, and with both set it is 2. The range is 0 to 2.
        return (isHasVideoLiveUrl() ? 1 : 0) + (isHasVideoVidUrl() ? 1 : 0);
    }

    public boolean isHasVideoLive() {
        // Equivalent to isHasVideoLiveUrl() || isHasVideoVidUrl().
        return getVideoSources() > 0;
    }

    /**
     * 0 for the live stream, 1 for the vid source, -1 when the match has neither.
     */
    public int whichOneVideoSource() {
        // The live stream wins when both sources are present. In that case the result is 0 even
        // though getVideoSources returns 2.
        if (isHasVideoLiveUrl()) {
            return 0;
        }
        return isHasVideoVidUrl() ? 1 : -1;
    }

    public boolean isHasAnimLive() {
        // Either angle is enough, so this is true whenever is45AnimUrl is true, and also when
        // animUrl is set.
        return !TextUtils.isEmpty(animUrl) || !TextUtils.isEmpty(obliqueAnimUrl);
    }

    /**
     * True when only the oblique (45 degree) animation is there, so that one is shown.
     */
    public boolean is45AnimUrl() {
        // When both addresses are set, the result is false, so the regular animUrl takes
        // precedence over the oblique one.
        return TextUtils.isEmpty(animUrl) && !TextUtils.isEmpty(obliqueAnimUrl);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. A new Gson is made on each call, and by Gson's default
        // null fields are left out of the JSON and come back as null.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Must mirror writeToParcel exactly. Any extra value written there has to be read here in the
     * same order, or the JSON string will be read from the wrong position.
     */
    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote and rebuilds a new instance from
            // it. The result is a separate object from the one that was parcelled.
            return new Gson().fromJson(in.readString(), MatchItemBean.class);
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel fills the entries itself.
            return new MatchItemBean[size];
        }
    };
}
