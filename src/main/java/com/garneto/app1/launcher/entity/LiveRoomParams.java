/*
 * Serializable bundle of live-room facts that one side fills through setters and each room
 * fragment reads through getters. Nothing is validated or derived, except that the random user id
 * also has a String setter that parses text into the int field. All fields start at Java defaults
 * (null strings, 0 ints, false flags), so a reader sees those for anything the filler skipped.
 */
package com.garneto.app1.launcher.entity;

import java.io.Serializable;

/**
 * What the fragments of a live room (chat, animations, ranking...) share about the room: the anchor, the chat room and push ids, the match, and the screen sizes. Handed to them as the "params" argument.
 */
public class LiveRoomParams implements Serializable {

    /**
     * Anchor identity and display values, anchorHot included, are kept as strings exactly as set,
     * so no number formatting or parsing happens here.
     */
    private String anchorId;
    private String anchorUserId;
    private String anchorName;
    private String anchorHeadUrl;
    private String anchorLevelUrl;
    private String anchorHot;
    /**
     * Chat, room and record ids are independent strings; setting one does not touch the others.
     */
    private String chatId;
    private String roomId;
    private String roomRecordId;
    private String roomNotice;
    private String matchId;
    private String showImType;
    private String stb;
    private String title;
    /**
     * Numeric fields read 0 until set; randomUserId can be written either as an int or through the
     * parsing String setter below.
     */
    private int liveUUID;
    private int randomUserId;
    private int screenWidth;
    private int videoHeight;
    /**
     * Both flags default to false, so a room not marked as test or as entered from the float
     * window reads as neither.
     */
    private boolean test;
    private boolean fromFloatWindow;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorHeadUrl() {
        return anchorHeadUrl;
    }

    public void setAnchorHeadUrl(String anchorHeadUrl) {
        this.anchorHeadUrl = anchorHeadUrl;
    }

    public String getAnchorLevelUrl() {
        return anchorLevelUrl;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getShowImType() {
        return showImType;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public int getRandomUserId() {
        return randomUserId;
    }

    public void setRandomUserId(int randomUserId) {
        this.randomUserId = randomUserId;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean isFromFloatWindow() {
        return fromFloatWindow;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        this.fromFloatWindow = fromFloatWindow;
    }

    /**
     * Parses the text as a base-10 int and falls back to 0 on any text Integer.parseInt rejects:
     * "123" gives 123, while null, "", " 12", "abc" or "3000000000" (beyond int range) all give 0.
     */
    public void setRandomUserId(String randomUserId) {
        try {
            this.randomUserId = Integer.parseInt(randomUserId);
        } catch (NumberFormatException e) {
            // 0 is stored rather than the previous value being kept, so a failed parse also clears
            // an earlier id.
            this.randomUserId = 0;
        }
    }
}
