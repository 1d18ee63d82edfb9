/*
 * Maps one row of followed_entity: a followed match of some sport and league, owned either by a
 * userId or by a deviceId. FollowedEntityDao filters on whichever owner applies, and the DAO's
 * read and write copy every field here.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;

@Entity(tableName = "followed_entity")
public class FollowedEntity {
    private String deviceId;
    private String leagueId;
    /**
     * Stored as text, so FollowedEntityDao_Impl turns listed match ids into text before it matches
     * them.
     */
    private String matchId;
    private String sportType;
    private String userId;
    private Long id;
    /**
     * Match data kept as a JSON text, which is stored and read back unchanged.
     */
    private String matchJson;
    private int count;
    /**
     * A long that the DAO writes and reads back without narrowing, unlike count, which is cast to
     * int.
     */
    private long followedTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMatchJson() {
        return matchJson;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFollowedTime() {
        return followedTime;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }
}
