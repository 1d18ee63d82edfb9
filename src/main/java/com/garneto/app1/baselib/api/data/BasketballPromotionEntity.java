/*
 * One promotion entry, carrying only its round order as an int.
 */
package com.garneto.app1.baselib.api.data;

public class BasketballPromotionEntity {
    private int roundOrder;

    public int getRoundOrder() {
        return roundOrder;
    }
}
