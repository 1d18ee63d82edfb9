/*
 * Wraps a raw, untyped List, so callers must cast each element they read.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class NotificationEntity {
    private List list;

    public List getList() {
        return list;
    }
}
