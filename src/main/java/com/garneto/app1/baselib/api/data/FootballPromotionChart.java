/*
 * Holds a list of football promotion entries, read only through one getter.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballPromotionChart {
    private List<FootballPromotionEntity> promotionList;

    public List<FootballPromotionEntity> getPromotionList() {
        return promotionList;
    }
}
