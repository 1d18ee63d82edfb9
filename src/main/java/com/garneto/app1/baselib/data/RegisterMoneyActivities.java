package com.garneto.app1.baselib.data;

public class RegisterMoneyActivities {
    private String cashAdds;
    private Object leastMoney;
    private boolean show;

    public String getCashAdds() {
        return cashAdds;
    }

    public Object getLeastMoney() {
        return leastMoney;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
