/*
 * Describes an anchor linked to a match: anchor and user ids, nickname, avatar, heat, title, room
 * status, room record id, record image and a system description. leagueId is an int, while the
 * other ids are strings. recordAddr reuses the RecordAddrBean nested in AnchorRecordBean. Every
 * field is read-only here, and MatchInfo holds a list of these objects.
 */
package com.garneto.app1.baselib.data.live.data.anchor.entity;

import com.garneto.app1.anchor.AnchorRecordBean;

public class AnchorInfo2 {
    private String anchorHot;
    private String anchorId;
    private String headImageUrl;
    private int leagueId;
    private String nickname;
    private AnchorRecordBean.RecordAddrBean recordAddr;
    private String recordImg;
    private String roomRecordId;
    private String roomStatus;
    private String systemDesc;
    private String title;
    private String userId;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getNickname() {
        return nickname;
    }

    public AnchorRecordBean.RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
