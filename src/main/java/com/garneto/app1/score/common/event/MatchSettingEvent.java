/*
 * Pairs a preference key name with a ball-type number; MatchHelper in this document builds one
 * after saving a language setting and posts it to the matching sport's channel.
 */
package com.garneto.app1.score.common.event;

public class MatchSettingEvent {

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public int getBallType() {
        return ballType;
    }

    public void setBallType(int ballType) {
        this.ballType = ballType;
    }

    public String keyType;//对应的shared key
    public int ballType;//1足球,2篮球,3棒球,5网球

    public MatchSettingEvent(String keyType, int ballType) {
        this.keyType = keyType;
        this.ballType = ballType;
    }
}
