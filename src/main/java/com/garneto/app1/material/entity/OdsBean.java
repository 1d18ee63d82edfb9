/*
 * Holds one odds-style record decoded by Gson, keyed by a match id and a type id, with several
 * string values and two float values under the JSON names given in the annotations. Every String
 * getter passes its field through defaultValue, so callers get an empty string instead of null
 * when a key was absent or set to null. getTabs turns three of those strings into RecTabBean items
 * for display. The object is Serializable and keeps no state beyond its own fields.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OdsBean  implements Serializable {

    @SerializedName("matchId")
    int matchId;

    @SerializedName("ovalue")
    String ovalue;

    @SerializedName("ovalue0")
    String ovalue0;

    @SerializedName("ovalue0Num")
    float ovalue0Num;

    @SerializedName("ovalueNum")
    float ovalueNum;

    @SerializedName("typeId")
    int typeId;

    @SerializedName("value0ForType1")
    String value0ForType1;

    @SerializedName("value0ForType2")
    String value0ForType2;

    @SerializedName("value0ForTypeX")
    String value0ForTypeX;

    @SerializedName("valueForType1")
    String valueForType1;

    @SerializedName("valueForType2")
    String valueForType2;

    @SerializedName("valueForTypeX")
    String valueForTypeX;



    /**
     * The int and float getters return their fields as stored, so a key missing from the JSON
     * leaves the Java default of 0 rather than an empty marker.
     */
    public int getMatchId() {
        return matchId;
    }

    /**
     * Goes through defaultValue, so a null ovalue comes back as an empty string and callers need
     * no null check.
     */
    public String getOvalue() {
        return  defaultValue(ovalue);
    }

    public String getOvalue0() {
        return defaultValue(ovalue0);
    }

    /**
     * Kept apart from the ovalue0 string; nothing here keeps the two in step, so each must be set
     * on its own.
     */
    public float getOvalue0Num() {
        return ovalue0Num;
    }

    public float getOvalueNum() {
        return ovalueNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue0ForType1() {
        return defaultValue(value0ForType1);
    }

    public String getValue0ForType2() {
        return defaultValue(value0ForType2);
    }

    public String getValue0ForTypeX() {
        return defaultValue(value0ForTypeX);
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

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(float ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalueNum(float ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

    /**
     * Builds a new list on each call with exactly three beans in the fixed order valueForType1,
     * valueForTypeX, valueForType2. Code that reads tabs by index depends on this order. Each
     * content comes from a getter, so it is never null; for example, a record with only
     * valueForType1 set gives the contents "1.85", "", "". Only content is filled, so every other
     * RecTabBean field keeps its default of false or null.
     */
    public List<RecTabBean> getTabs(){
        RecTabBean rb1 = new RecTabBean();
        rb1.setContent(getValueForType1());
        RecTabBean rb2 = new RecTabBean();
        rb2.setContent(getValueForTypeX());
        RecTabBean rb3 = new RecTabBean();
        rb3.setContent(getValueForType2());
        List<RecTabBean> arrayList = new ArrayList<>();
        arrayList.add(rb1);
        arrayList.add(rb2);
        arrayList.add(rb3);
        return arrayList;
    }
    /**
     * Maps null to an empty string and returns any other value unchanged, including an empty one.
     */
    private String defaultValue(String value){
        return (null==value) ? "":value;
    }
}
