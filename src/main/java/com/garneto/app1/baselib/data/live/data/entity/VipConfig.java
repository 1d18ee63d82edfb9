/*
 * Read-only VIP configuration with three balance strings (balance, topUpBalance and
 * unTopUpBalance), a list of VipData tiers and a UserVipInfo. All of its fields are null until
 * assigned from outside this class.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.live.UserVipInfo;
import java.util.List;

public class VipConfig {
    private String balance;
    private List<VipData> list;
    private UserVipInfo nobility;
    private String topUpBalance;
    private String unTopUpBalance;

    public String getBalance() {
        return balance;
    }

    public List<VipData> getList() {
        return list;
    }

    public UserVipInfo getNobility() {
        return nobility;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }
}
