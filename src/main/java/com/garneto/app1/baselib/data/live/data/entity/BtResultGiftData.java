/*
 * Read-only holder pairing a Gift list with an id, a systemRk string and an int userEarnsAllQZ.
 * With no setters, a new instance returns null and 0.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.Gift;
import java.util.List;

public class BtResultGiftData {
    private List<Gift> giftList;
    private String id;
    private String systemRk;
    private int userEarnsAllQZ;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public String getId() {
        return id;
    }

    public String getSystemRk() {
        return systemRk;
    }

    public int getUserEarnsAllQZ() {
        return userEarnsAllQZ;
    }
}
