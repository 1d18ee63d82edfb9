/*
 * One box entry with an int countdown and index, and with times, price, open status and type all
 * held as strings. key and openTime are the writable fields, so callers can update them on an
 * existing instance. countdown is never recomputed from currentTime or openTime in this class.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyBox {
    private int countdown;
    private String currentTime;
    private String id;
    private String imgUrl;
    private int index;
    private String key;
    private String name;
    private String openStatus;
    private String openTime;
    private String price;
    private String type;
    private boolean last;
    private boolean next;

    public int getCountdown() {
        return countdown;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    /**
     * last and next are read-only and default to false when never assigned.
     */
    public boolean isLast() {
        return last;
    }

    public boolean isNext() {
        return next;
    }
}
