package com.garneto.app1.anchor;

import java.io.Serializable;

/**
 * A corner badge on an anchor card: its picture and which corner (place).
 */
public class MarkItem implements Serializable {

    private String img;
    private int place;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }
}
