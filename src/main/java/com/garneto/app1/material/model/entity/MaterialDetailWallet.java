/*
 * Holds wallet and price fields for a user, all stored as strings. Most getters pass their field
 * through DefaultV.defaultIfNullEmpty, but getBalance converts to a number and the two top-up
 * getters return their raw fields.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;

public class MaterialDetailWallet {

    /**
     * actualPrice : string
     * balance : string
     * integral : string
     * payType : string
     * price : string
     * topUpBalance : string
     * unTopUpBalance : string
     * userId : string
     */

    private String actualPrice;
    private String balance;
    private String integral;
    private String payType;
    private String price;
    private String topUpBalance;
    private String unTopUpBalance;
    private String userId;

    public String getActualPrice() {
        return DefaultV.defaultIfNullEmpty(actualPrice);
    }

    /**
     * Parses balance with StringParser.parseDouble and divides by 100.0, scaling the stored amount
     * down by a factor of 100: a parsed 1250 gives 12.5, and a parsed 5 gives 0.05.
     */
    public double getBalance() {
        return StringParser.parseDouble(balance) / 100.0;
    }

    public String getIntegral() {
        return DefaultV.defaultIfNullEmpty(integral);
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    /**
     * Unlike the neighbouring getters, returns the field as stored, so a null set through
     * setTopUpBalance comes back as null; getUnTopUpBalance behaves the same way.
     */
    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    /**
     * Takes the raw string; the division by 100 happens only in getBalance, so pass the unscaled
     * value here.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
