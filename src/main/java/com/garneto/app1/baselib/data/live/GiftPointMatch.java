package com.garneto.app1.baselib.data.live;

public class GiftPointMatch {
    private Object leftAmount;

    public Object getLeftAmount() {
        return leftAmount;
    }
}
