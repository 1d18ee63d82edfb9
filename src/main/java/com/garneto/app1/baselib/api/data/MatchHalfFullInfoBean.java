package com.garneto.app1.baselib.api.data;

public class MatchHalfFullInfoBean {
    private String hostGuestType;

    public void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }
}
