/*
 * Carries the outcome of an anchor application as three read-only strings: type, reason and
 * remark.
 */
package com.garneto.app1.baselib.data.live.data.anchor.data;

public class AnchorApplyResult {
    private String reason;
    private String remark;
    private String type;

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
