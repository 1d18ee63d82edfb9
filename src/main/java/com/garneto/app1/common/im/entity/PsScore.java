/*
 * Carries one pushed score update for a match: both teams' scores and normal-time scores, their
 * total, which side scored last, times, and team names and logos in several name sets. Three
 * constructors fill different subsets of fields. The first and third compute totalScore from the
 * two scores, while the second takes it as given. Fields no constructor sets keep their defaults
 * of 0, false or null.
 */
package com.garneto.app1.common.im.entity;

/**
 * A pushed score change. Constructors take the guest value before the host value.
 */
public class PsScore {

    public int matchId;
    public int sportId;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostTeamNormalTimeScore;
    public int guestTeamNormalTimeScore;
    /**
     * Holds either the sum of both scores or a value passed in. setTotalScore can replace it, so
     * it need not match the current scores.
     */
    public int totalScore;
    public boolean hostScore;
    public long timePlayed;
    public long matchTime;
    public long updateTimestamp;
    public String hostTeamName;
    public String guestTeamName;
    public String tcHostTeamName;
    public String tcGuestTeamName;
    public String enHostTeamName;
    public String enGuestTeamName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public String dataType;
    public String uiShowTime;

    public PsScore() {
    }

    /**
     * Both scores are int, so passing host before guest compiles fine but silently swaps the
     * sides.
     */
    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
        // For example, guest 1 and host 2 give a totalScore of 3.
        this.totalScore = guestTeamScore + hostTeamScore;
    }

    /**
     * hostScore tells whether the host made the last score; totalScore is the sum the animation
     * helper compares against next time.
     */
    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        // Stored exactly as passed and never recomputed from the two scores.
        this.totalScore = totalScore;
    }

    /**
     * The names also come guest first; totalScore is the sum of the two scores, as in the first
     * constructor.
     */
    public PsScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.totalScore = guestTeamScore + hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }
}
