package com.garneto.app1.user.data;

import java.util.List;

/**
 * One recharge channel: its id (e.g. "WX_APP", "ALIPAY_MOBILE", "KJ_H5"), name, logo, the amount
 * range, whether any amount may be typed (isCustomize 1), the clients it is open to and its preset
 * amounts.
 */
public class WalletTabList {
    private String channelId;
    private String showName;
    private String logoUrl;
    private int minAmount;
    private int maxAmount;
    private int isCustomize;
    private String openClient;
    private List<WalletMoneyList> moneyList;
    private boolean select;

    public String getChannelId() {
        return channelId;
    }

    public String getShowName() {
        return showName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public String getOpenClient() {
        return openClient;
    }

    /**
     * The preset amounts with the first one chosen again, as when the channel is picked anew.
     */
    public List<WalletMoneyList> replayMoneyList() {
        if (moneyList != null) {
            for (int i = 0; i < moneyList.size(); i++) {
                moneyList.get(i).setSelect(i == 0);
            }
        }
        return moneyList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
