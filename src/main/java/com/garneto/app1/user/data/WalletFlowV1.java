package com.garneto.app1.user.data;

import java.util.List;

/**
 * A page of one month's wallet records.
 */
public class WalletFlowV1 {
    private int totalPage;
    private List<WalletRecordDetail> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<WalletRecordDetail> getList() {
        return list;
    }
}
