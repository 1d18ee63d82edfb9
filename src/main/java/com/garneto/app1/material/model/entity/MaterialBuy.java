/*
 * Describes one purchase record (prices, payer, pay type, timestamps and linked ids), with every
 * getter routed through DefaultV.defaultIfNullEmpty. Setters store values unchanged, so the
 * fallback is applied only when reading and the fields themselves may still hold null or empty
 * text.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

/**
 * Not Serializable, unlike MatchInfoBean, so it cannot go through Java object serialization as is.
 */
public class MaterialBuy {

    /**
     * Both prices are Strings and nothing here parses or compares them. Arithmetic such as
     * actualPrice against price needs parsing by the caller, which must also handle whatever
     * fallback DefaultV returns.
     */
    private String actualPrice;
    private String createdBy;
    /**
     * Dates are kept as text with no format enforced, so sorting them as strings only works if the
     * producer uses a fixed-width sortable format.
     */
    private String createdDate;
    private String id;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String nickName;
    private String payType;
    private String price;
    private String prophecyId;
    /**
     * type and payType are free text; this class defines no allowed values.
     */
    private String type;
    private String userId;

    public String getActualPrice() {
        return DefaultV.defaultIfNullEmpty(actualPrice);
    }

    public String getCreatedBy() {
        return DefaultV.defaultIfNullEmpty(createdBy);
    }

    public String getCreatedDate() {
        return DefaultV.defaultIfNullEmpty(createdDate);
    }

    public String getId() {
        return DefaultV.defaultIfNullEmpty(id);
    }

    public String getLastModifiedBy() {
        return DefaultV.defaultIfNullEmpty(lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return DefaultV.defaultIfNullEmpty(lastModifiedDate);
    }

    public String getNickName() {
        return DefaultV.defaultIfNullEmpty(nickName);
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    public String getProphecyId() {
        return DefaultV.defaultIfNullEmpty(prophecyId);
    }

    public String getType() {
        return DefaultV.defaultIfNullEmpty(type);
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
