package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyPkgParams {
    private Object anchorId;
    private Object chatId;
    private Object luckyPkgId;
    private int mount;
    private int num;
    private String roomId;
    private int subType;
    private int type;

    public Object getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(Object anchorId) {
        this.anchorId = anchorId;
    }

    public Object getChatId() {
        return chatId;
    }

    public void setChatId(Object chatId) {
        this.chatId = chatId;
    }

    public Object getLuckyPkgId() {
        return luckyPkgId;
    }

    public void setLuckyPkgId(Object luckyPkgId) {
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
