package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.live.UserVipInfo;
import java.util.List;

public class VipConfig {
    private String balance;
    private List<VipData> list;
    private UserVipInfo nobility;
    private Object topUpBalance;
    private Object unTopUpBalance;

    public String getBalance() {
        return balance;
    }

    public List<VipData> getList() {
        return list;
    }

    public UserVipInfo getNobility() {
        return nobility;
    }

    public Object getTopUpBalance() {
        return topUpBalance;
    }

    public Object getUnTopUpBalance() {
        return unTopUpBalance;
    }
}
