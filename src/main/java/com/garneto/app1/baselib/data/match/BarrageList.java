/*
 * Wraps one list of LivePackData props, which is null when unset.
 */
package com.garneto.app1.baselib.data.match;

import java.util.List;

public class BarrageList {
    private List<LivePackData> props;

    public List<LivePackData> getProps() {
        return props;
    }
}
