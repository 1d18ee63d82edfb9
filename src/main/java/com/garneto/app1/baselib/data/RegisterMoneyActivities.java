/*
 * Holds cashAdds and leastMoney as Strings, plus a show flag. The flag is the only field with a
 * setter and defaults to false.
 */
package com.garneto.app1.baselib.data;

public class RegisterMoneyActivities {
    private String cashAdds;
    private String leastMoney;
    private boolean show;

    public String getCashAdds() {
        return cashAdds;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
