/*
 * Plain holder for one filter option: an alias, a head letter, an id, three flag-like strings and
 * a match count, all kept as Strings. Every getter except getCnAlias passes its value through
 * DefaultV.defaultIfNullEmpty, so only cnAlias reaches callers exactly as stored.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class TempFilter {
    private String cnAlias;
    private String headLetter;
    private String id;
    /**
     * isFive, isHot and isJc are strings, not booleans, so any check must compare against the
     * exact text the data source uses.
     */
    private String isFive;
    private String isHot;
    private String isJc;
    private String matchCount;

    /**
     * Returns the raw field, unlike the other getters, so it can be null.
     */
    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return DefaultV.defaultIfNullEmpty(headLetter);
    }

    public String getId() {
        return DefaultV.defaultIfNullEmpty(id);
    }

    public String getIsFive() {
        return DefaultV.defaultIfNullEmpty(isFive);
    }

    public String getIsHot() {
        return DefaultV.defaultIfNullEmpty(isHot);
    }

    public String getIsJc() {
        return DefaultV.defaultIfNullEmpty(isJc);
    }

    public String getMatchCount() {
        return DefaultV.defaultIfNullEmpty(matchCount);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFive(String isFive) {
        this.isFive = isFive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
