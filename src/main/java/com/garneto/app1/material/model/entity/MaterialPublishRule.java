/*
 * Holds publish rules: String-valued limits and labels read through DefaultV.defaultIfNullEmpty,
 * plus a list of QzEntity rows whose label and limit values are ints. The top-level values
 * therefore come back as text, and callers must parse them before any numeric comparison. Each
 * row's values read as 0 when never set. The list getter returns the stored reference without
 * defaulting.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

public class MaterialPublishRule {

    /**
     * One rule row pairing a level label and a platform label with a limit. Its fields are public,
     * so they can be read or written directly as well as through the accessors.
     */
    public static class QzEntity {
        public int levelLabel;
        public int platformLabel;
        public int qzLimit;

        public int getLevelLabel() {
            return this.levelLabel;
        }

        public int getPlatformLabel() {
            return this.platformLabel;
        }

        public int getQzLimit() {
            return this.qzLimit;
        }

        public void setLevelLabel(int levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setPlatformLabel(int platformLabel) {
            this.platformLabel = platformLabel;
        }

        public void setQzLimit(int qzLimit) {
            this.qzLimit = qzLimit;
        }
    }

    private List<QzEntity> appProphecyRuleDTOList;
    private String authorMarkStr;
    private String isSensitive;
    private String levelLabel;
    private String platformLabel;
    private String qpLimit;
    /**
     * Has the same name as the int field in QzEntity, but is stored here as a String.
     */
    private String qzLimit;

    /**
     * Returns the stored list itself, not a copy, and returns null when no list was set.
     */
    public List<QzEntity> getAppProphecyRuleDTOList() {
        return this.appProphecyRuleDTOList;
    }

    public String getAuthorMarkStr() {
        return DefaultV.defaultIfNullEmpty(authorMarkStr);
    }

    public String getIsSensitive() {
        return DefaultV.defaultIfNullEmpty(isSensitive);
    }

    public String getLevelLabel() {
        return DefaultV.defaultIfNullEmpty(levelLabel);
    }

    public String getPlatformLabel() {
        return DefaultV.defaultIfNullEmpty(platformLabel);
    }

    public String getQpLimit() {
        return DefaultV.defaultIfNullEmpty(qpLimit);
    }

    public String getQzLimit() {
        return DefaultV.defaultIfNullEmpty(qzLimit);
    }

    public void setAppProphecyRuleDTOList(List<QzEntity> appProphecyRuleDTOList) {
        this.appProphecyRuleDTOList = appProphecyRuleDTOList;
    }

    public void setAuthorMarkStr(String authorMarkStr) {
        this.authorMarkStr = authorMarkStr;
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setQpLimit(String qpLimit) {
        this.qpLimit = qpLimit;
    }

    public void setQzLimit(String qzLimit) {
        this.qzLimit = qzLimit;
    }
}
