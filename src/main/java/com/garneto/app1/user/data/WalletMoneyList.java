package com.garneto.app1.user.data;

/**
 * One preset recharge amount and whether it is the chosen one.
 */
public class WalletMoneyList {
    private String money;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
