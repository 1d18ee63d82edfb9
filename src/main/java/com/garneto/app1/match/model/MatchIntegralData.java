package com.garneto.app1.match.model;

import java.util.List;

/**
 * A stage's promotion chart: its match boxes and the lines between them, each line given as
 * [box number, [box number]].
 */
public class MatchIntegralData {
    private List<MatchIntegralPromotion> pvpList;
    private List<List<Object>> pvpLineList;

    public List<MatchIntegralPromotion> getPvpList() {
        return pvpList;
    }

    public void setPvpList(List<MatchIntegralPromotion> pvpList) {
        this.pvpList = pvpList;
    }

    public List<List<Object>> getPvpLineList() {
        return pvpLineList;
    }
}
