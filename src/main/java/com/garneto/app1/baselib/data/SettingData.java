/*
 * Pairs an eventType with an isSelect int. Both are fixed by the two-argument constructor and stay
 * 0 with the empty one.
 */
package com.garneto.app1.baselib.data;

public class SettingData {
    private int eventType;
    private int isSelect;

    public SettingData() {
    }

    public SettingData(int eventType, int isSelect) {
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }
}
