package com.garneto.app1.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name also appears in each hand-written SQL string and in the TABLE constant of the DAO
 * implementation, so changing it means updating those too.
 */
@Entity(tableName = "match_list_item")
public class MatchListItemEntity {
    /**
     * A boxed Long so a new entity can carry a null key, and with autoGenerate SQLite assigns one
     * when such a row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Fields are public and also have accessors. The DAO only calls the accessors, which read and
     * write these same fields, so code that sets a field directly still reaches the database.
     */
    public String anchorId;
    public String anchorImg;
    /**
     * Room stores a float in a REAL column. The DAO reads it back through real() and narrows it to
     * float for the setter.
     */
    public float asiaRate;
    public int awayTeamNormalScore;
    public String enGuestTeamName;
    public String enHostTeamName;
    public String enLeagueName;
    public int focus;
    public String fontColor;
    /**
     * The String score columns (gameScore, hostGameScore, guestGameScore) are stored as text and
     * copied unparsed, separately from the int score columns.
     */
    public String gameScore;
    public int groupId;
    public int guestCorner;
    public int guestCurrentDisk;
    public String guestGameScore;
    public int guestHalfScore;
    public String guestTeamFullName;
    public int guestTeamId;
    public String guestTeamLogo;
    public String guestTeamName;
    public String guestTeamRank;
    public int guestTeamScore;
    /**
     * Like matchTime and timePlayed, the two score end times are long and reach their setters
     * without the (int) cast the int columns get.
     */
    public long guestTeamScoreEndTime;
    /**
     * A boolean has no SQLite type of its own. The DAO writes it as 1 or 0 and reads any nonzero
     * value back as true.
     */
    public boolean guestTeamShow;
    /**
     * The has* flags are plain ints stored as given, and no code here limits them to 0 or 1.
     */
    public int hasAnchor;
    public int hasHot;
    public int hasLive;
    public int hasNews;
    public int hasTips;
    public int hasVid;
    /**
     * These two use home/away naming while the other score fields use host/guest. Each field is
     * still its own column, and nothing here derives one from another.
     */
    public int homeTeamNormalScore;
    public int hostCorner;
    public int hostCurrentDisk;
    public String hostGameScore;
    public int hostHalfScore;
    public String hostTeamFullName;
    public int hostTeamId;
    public String hostTeamLogo;
    public String hostTeamName;
    public String hostTeamRank;
    public int hostTeamScore;
    public long hostTeamScoreEndTime;
    public boolean hostTeamShow;
    /**
     * jcRound, anchorId, anchorImg and the has* flags are also mapped, under the same column
     * names, by the match_extends DAO. The two tables are separate, and nothing in this code keeps
     * their values in step.
     */
    public String jcRound;
    public String leagueColor;
    public int leagueId;
    public String leagueLevelColor;
    public String leagueLogo;
    public String leagueName;
    public int level;
    public int lmtMode;
    /**
     * Lookup key for getByMatchId and getByMatchIds and the value returned by
     * getMatchIdsBySportType. When several rows share it, getByMatchId returns whichever row
     * SQLite yields first, since its query has no ORDER BY.
     */
    public int matchId;
    public long matchTime;
    public int peopleNum;
    public String round;
    /**
     * An int here, unlike the String seasonId kept by MatchLib.
     */
    public int seasonId;
    public int side;
    /**
     * Filter column for getMatchIdsBySportType, which returns only the matchId of each matching
     * row.
     */
    public int sportType;
    public int status;
    /**
     * status and statusCode are separate int columns copied independently, and nothing here
     * derives one from the other.
     */
    public int statusCode;
    public String statusLable;
    public String tcGuestTeamName;
    public String tcHostTeamName;
    public String tcLeagueName;
    public long timePlayed;

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public void setGuestTeamFullName(String guestTeamFullName) {
        this.guestTeamFullName = guestTeamFullName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public void setHostTeamFullName(String hostTeamFullName) {
        this.hostTeamFullName = hostTeamFullName;
    }

    /**
     * Null for an entity built in code until a key is set. For a row loaded by the DAO, it holds
     * the stored key.
     */
    public Long getId() {
        return id;
    }

    /**
     * The DAO's read method passes the nullable key straight in. Inserting with an id that already
     * exists makes the REPLACE strategy declared on the DAO overwrite that row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public void setTcLeagueName(String tcLeagueName) {
        this.tcLeagueName = tcLeagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * The DAO reads matchId as a wide integer and narrows it with (int) before calling this.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    /**
     * Takes a long, so the DAO passes the column value without narrowing.
     */
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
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

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public int getHasLive() {
        return hasLive;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public int getHasVid() {
        return hasVid;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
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

    /**
     * The column is named statusLable as well, so renaming this field needs the same change in the
     * DAO's string literals.
     */
    public String getStatusLable() {
        return statusLable;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public long getHostTeamScoreEndTime() {
        return hostTeamScoreEndTime;
    }

    public void setHostTeamScoreEndTime(long hostTeamScoreEndTime) {
        this.hostTeamScoreEndTime = hostTeamScoreEndTime;
    }

    public long getGuestTeamScoreEndTime() {
        return guestTeamScoreEndTime;
    }

    public void setGuestTeamScoreEndTime(long guestTeamScoreEndTime) {
        this.guestTeamScoreEndTime = guestTeamScoreEndTime;
    }

    public int getHasTips() {
        return hasTips;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public int getHasNews() {
        return hasNews;
    }

    public void setHasNews(int hasNews) {
        this.hasNews = hasNews;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGameScore() {
        return gameScore;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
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

    public int getHostCorner() {
        return hostCorner;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getHomeTeamNormalScore() {
        return homeTeamNormalScore;
    }

    public void setHomeTeamNormalScore(int homeTeamNormalScore) {
        this.homeTeamNormalScore = homeTeamNormalScore;
    }

    public int getAwayTeamNormalScore() {
        return awayTeamNormalScore;
    }

    public void setAwayTeamNormalScore(int awayTeamNormalScore) {
        this.awayTeamNormalScore = awayTeamNormalScore;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    /**
     * Named with get rather than is. The DAO's write method turns the result into 1 or 0.
     */
    public boolean getHostTeamShow() {
        return hostTeamShow;
    }

    /**
     * The DAO passes number(...) != 0 here, so a stored 2 also gives true.
     */
    public void setHostTeamShow(boolean hostTeamShow) {
        this.hostTeamShow = hostTeamShow;
    }

    public boolean getGuestTeamShow() {
        return guestTeamShow;
    }

    /**
     * Same conversion as the host flag: the DAO stores 1 or 0 and loads any nonzero value as true.
     */
    public void setGuestTeamShow(boolean guestTeamShow) {
        this.guestTeamShow = guestTeamShow;
    }

    /**
     * The DAO puts this into ContentValues as a Float and reads it back through real() with a
     * float cast.
     */
    public float getAsiaRate() {
        return asiaRate;
    }

    /**
     * Any float is accepted, since nothing here limits the range.
     */
    public void setAsiaRate(float asiaRate) {
        this.asiaRate = asiaRate;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getJcRound() {
        return jcRound;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
