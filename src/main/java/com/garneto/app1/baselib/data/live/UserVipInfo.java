/*
 * Describes a user's VIP state: anchor and chat ids, balances, badge URL, expiry date, a rank name
 * and a rank order. Most fields have a getter and a setter, but unTopUpBalance has only a setter.
 * The static factory buildUserVipInfoByChatMsgBody fills only sorted, name and vip from a chat
 * message's noble level, using StringParser and VipConfigUtils. All the other fields stay null.
 */
package com.garneto.app1.baselib.data.live;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;

public class UserVipInfo {
    private String anchorId;
    private String anchorName;
    private String badgeUrl;
    private String balance;
    private String chatId;
    private String expireDate;
    private String name;
    private String sorted;
    private String topUpBalance;
    private boolean vip;
    private String unTopUpBalance;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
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

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    /**
     * The nobility shown by a chat message's sender: its level, and whether it has one.
     */
    public static UserVipInfo buildUserVipInfoByChatMsgBody(ChatMsgBody body) {
        UserVipInfo info = new UserVipInfo();
        // The noble level string is parsed to an int, then mapped by getNobleRank. The mapped
        // rank, not the parsed number, sets all three fields below.
        int level = VipConfigUtils.getNobleRank(StringParser.parseInt(body.getNobleLevel()));
        // sorted keeps the rank as decimal text; for example, rank 3 becomes "3".
        info.sorted = String.valueOf(level);
        info.name = VipConfigUtils.getNobleName(level);
        // vip is true only when the rank is above zero; a rank of 0 gives false.
        info.vip = level > 0;
        return info;
    }
}
