package com.garneto.app1.baselib.data.live;

public class GiftPointLive {
    private Object leftAmount;

    public Object getLeftAmount() {
        return leftAmount;
    }
}
