package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class LeagueCup {
    private Object groupName;
    private List stat;

    public Object getGroupName() {
        return groupName;
    }

    public List getStat() {
        return stat;
    }
}
