package com.garneto.app1.user.data;

import java.util.List;

/**
 * A page of system messages.
 */
public class UserMessagerBean {
    private List<SystemMessagerBean> records;

    public List<SystemMessagerBean> getRecords() {
        return records;
    }
}
