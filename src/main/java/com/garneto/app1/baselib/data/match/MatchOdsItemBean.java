/*
 * Holds one odds entry: a typeId and paired text values, each plain name matched by a 0-suffixed
 * one (ovalue and ovalue0, valueForType1 and value0ForType1, and so on), with float and slash
 * forms of ovalue and ovalue0, plus an active flag and left and right colours.
 */
package com.garneto.app1.baselib.data.match;

public class MatchOdsItemBean {
    private String active;
    public String ovalue;
    public String ovalue0;
    /**
     * The float forms are stored beside the strings, not derived from them, so each pair agrees
     * only if the caller sets both.
     */
    public float ovalue0Num;
    public String ovalue0Slash;
    public float ovalueNum;
    public String ovalueSlash;
    public int typeId;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    private String leftColor;
    private String rightColor;

    public MatchOdsItemBean() {
    }

    /**
     * Arguments go in this parameter order, not field order, with leftColor between ovalueSlash
     * and ovalue0Slash; value0ForTypeX and active are left null.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1, String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num, String ovalueSlash, String leftColor, String ovalue0Slash, String valueForTypeX, String rightColor) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
        this.ovalueSlash = ovalueSlash;
        this.leftColor = leftColor;
        this.ovalue0Slash = ovalue0Slash;
        this.valueForTypeX = valueForTypeX;
        this.rightColor = rightColor;
    }

    /**
     * Leaves the slash forms, both X values, active and both colours null.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1, String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
    }

    public String getActive() {
        return active;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }
}
