package com.garneto.app1.material.model.entity;

import java.io.Serializable;

/**
 * Odds of one play type for a match, offered when publishing. typeId is the play code as text
 * ("1", "121", "13", "132" carry a handicap line in ovalue and ovalue0). String getters return ""
 * in place of null.
 */
public class OddInfoBean implements Serializable {

    private String ovalue;
    private String ovalue0;
    private String ovalueNum;
    private String typeId;
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getOvalue() {
        return defaultValue(ovalue);
    }

    public String getOvalue0() {
        return defaultValue(ovalue0);
    }

    public String getOvalueNum() {
        return defaultValue(ovalueNum);
    }

    public String getTypeId() {
        return defaultValue(typeId);
    }

    public String getValueForType1() {
        return defaultValue(valueForType1);
    }

    public String getValueForType2() {
        return defaultValue(valueForType2);
    }

    public String getValueForTypeX() {
        return defaultValue(valueForTypeX);
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }
}
