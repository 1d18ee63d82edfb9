/*
 * Holds an id and a result string whose getters never return null.
 */
package com.garneto.app1.material.model.entity;

public class MaterialTrend {
    private String id;
    private String prophecyResult;

    /**
     * Replaces only null with ""; an empty or blank string that was set earlier is returned as is.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getId() {
        return defaultValue(this.id);
    }

    public String getProphecyResult() {
        return defaultValue(this.prophecyResult);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }
}
