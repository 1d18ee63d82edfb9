/*
 * Read-only holder for a stage's id and names in Chinese and English, plus the part's id and
 * names; it has no setters.
 */
package com.garneto.app1.match.model;

/**
 * A stage of a league, or one part of a stage.
 */
public class MatchIntegralStage {
    /**
     * id is an int while partId is a String, so the two are compared and passed in different ways.
     */
    private int id;
    private String nameZh;
    private String nameEn;
    private String partId;
    private String partNameZh;
    private String partNameEn;

    public int getId() {
        return id;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartNameZh() {
        return partNameZh;
    }

    public String getPartNameEn() {
        return partNameEn;
    }
}
