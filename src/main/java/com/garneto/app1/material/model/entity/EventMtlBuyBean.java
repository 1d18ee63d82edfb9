/*
 * Serializable carrier of three string values, price, proId and userId, whose getters and setters
 * neither parse nor default them.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class EventMtlBuyBean implements Serializable {
    /**
     * Kept as text, so any numeric use must parse it first.
     */
    private String price;
    private String proId;
    private String userId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
