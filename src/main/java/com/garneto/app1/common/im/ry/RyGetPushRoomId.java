/*
 * Supplies the fixed names of the RongCloud chat rooms that carry pushes: one list room per sport
 * and e-sport title, plus rooms for the gray switch, active users, member level, domain updates
 * and the live global feed. checkRoomIdIsMatch compares a room id against those names, so callers
 * can tell a push room from a chat room.
 */
package com.garneto.app1.common.im.ry;

import com.garneto.app1.common.im.GetPushRoomId;

/**
 * RongCloud push rooms. RongCloud chat rooms are named, so each room's id is its name. The
 * global room comes from the server's config ("0" here keeps it).
 */
public class RyGetPushRoomId implements GetPushRoomId {

    @Override
    public String getFootballListRoomId() {
        return "push_football_list";
    }

    @Override
    public String getBasketballListRoomId() {
        return "push_basketball_list";
    }

    @Override
    public String getBaseballListRoomId() {
        return "push_baseball_list";
    }

    @Override
    public String getTennisListRoomId() {
        return "push_tennis_list";
    }

    @Override
    public String getESportLOLListRoomId() {
        return "push_esport_lol_list";
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        return "push_esport_dota2_list";
    }

    @Override
    public String getESportCSGOListRoomId() {
        return "push_esport_csgo_list";
    }

    @Override
    public String getESportKOGListRoomId() {
        return "push_esport_kog_list";
    }

    @Override
    public String getImGraySwitchRoomId() {
        return "push_im_gray_switch";
    }

    @Override
    public String getActiveSwitchRoomId() {
        return "push_active_user";
    }

    @Override
    public String getMemberLevelRoomId() {
        return "push_member_level";
    }

    @Override
    public String getDomainUpdateRoomId() {
        return "push_domain_update";
    }

    @Override
    public String getGlobalRoomId() {
        // The global room id is not among the names checkRoomIdIsMatch tests, so that check
        // answers false for it.
        return "0";
    }

    @Override
    public String getLiveGlobalRoomId() {
        return "push_live_global";
    }

    /**
     * Whether roomId is one of these push rooms (as opposed to a chat room).
     */
    public boolean checkRoomIdIsMatch(String roomId) {
        if (roomId == null) {
            return false;
        }
        // The array is rebuilt on each call from the getters, so a name changed in a getter is
        // matched without touching this method. The comparison is exact and case-sensitive:
        // "Push_football_list" gives false.
        String[] rooms = {getFootballListRoomId(), getBasketballListRoomId(), getBaseballListRoomId(),
                getTennisListRoomId(), getESportLOLListRoomId(), getESportDOTA2ListRoomId(),
                getESportCSGOListRoomId(), getESportKOGListRoomId(), getImGraySwitchRoomId(),
                getActiveSwitchRoomId(), getMemberLevelRoomId(), getDomainUpdateRoomId(), getLiveGlobalRoomId()};
        for (String room : rooms) {
            if (roomId.equals(room)) {
                return true;
            }
        }
        return false;
    }
}
