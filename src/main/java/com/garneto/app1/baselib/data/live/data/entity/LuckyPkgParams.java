/*
 * Mutable parameter bag of anchor, chat, room and package ids as strings, with the ints mount,
 * num, type and subType. Every field has a plain getter and setter with no checks, so unset ints
 * read 0 and unset ids read null.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyPkgParams {
    private String anchorId;
    private String chatId;
    private String luckyPkgId;
    /**
     * Stored exactly as given, and zero or negative values are not rejected here.
     */
    private int mount;
    private int num;
    private String roomId;
    private int subType;
    private int type;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getLuckyPkgId() {
        return luckyPkgId;
    }

    public void setLuckyPkgId(String luckyPkgId) {
        this.luckyPkgId = luckyPkgId;
    }

    public int getMount() {
        return mount;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
