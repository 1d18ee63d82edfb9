/*
 * Holds the fields of a publish request: seven text fields plus a list of MaterialPublishReqMatch
 * entries, each filled through plain setters. Every String getter returns
 * DefaultV.defaultIfNullEmpty applied to its stored field, so what a caller reads may differ from
 * what was set. The match list getter is the exception: it returns the stored reference unchanged,
 * which is null if setMatchList was never called.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

public class MaterialPublishReqBody {
    private String authorName;
    private String levelLabel;
    private List<MaterialPublishReqMatch> matchList;
    private String payType;
    private String price;
    private String reason;
    private String title;
    private String userId;

    public String getAuthorName() {
        return DefaultV.defaultIfNullEmpty(authorName);
    }

    public String getLevelLabel() {
        return DefaultV.defaultIfNullEmpty(levelLabel);
    }

    /**
     * Unlike the String getters, this does not pass through DefaultV, so callers must handle a
     * null list themselves.
     */
    public List<MaterialPublishReqMatch> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    public String getReason() {
        return DefaultV.defaultIfNullEmpty(reason);
    }

    public String getTitle() {
        return DefaultV.defaultIfNullEmpty(title);
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchList(List<MaterialPublishReqMatch> matchList) {
        this.matchList = matchList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
