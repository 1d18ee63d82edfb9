package com.garneto.app1.baselib.data.live;

public class UserVipInfo {
    private String anchorId;
    private Object anchorName;
    private Object badgeUrl;
    private String balance;
    private String chatId;
    private String expireDate;
    private String name;
    private String sorted;
    private Object topUpBalance;
    private boolean vip;
    private Object unTopUpBalance;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public Object getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(Object anchorName) {
        this.anchorName = anchorName;
    }

    public Object getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(Object badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public Object getTopUpBalance() {
        return topUpBalance;
    }

    public void setTopUpBalance(Object topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setUnTopUpBalance(Object unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }
}
