package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.Gift;
import java.util.List;

public class BtResultGiftData {
    private List<Gift> giftList;
    private Object id;
    private Object systemRk;
    private int userEarnsAllQZ;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public Object getId() {
        return id;
    }

    public Object getSystemRk() {
        return systemRk;
    }

    public int getUserEarnsAllQZ() {
        return userEarnsAllQZ;
    }
}
