/*
 * Holds a list of basketball promotion entries, read only through one getter.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class BasketballPromotionChart {
    private List<BasketballPromotionEntity> promotionList;

    public List<BasketballPromotionEntity> getPromotionList() {
        return promotionList;
    }
}
