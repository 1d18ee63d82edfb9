/*
 * Holds a coach's profile: id, age, names and aliases, nationality, picture URL, a start string
 * and a float rate, each with a plain getter and setter that do no conversion.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class Coach implements Serializable {
    /**
     * Fields have package access, so code in this package can read or write them without the
     * setters; age is a boxed Integer and stays null until set.
     */
    Integer age;
    String cnAlias;
    String cnName;
    int coachId;
    String enAlias;
    String enName;
    String nationality;
    String picUrl;
    String start;
    float adWR;

    public Integer getAge() {
        return age;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public int getCoachId() {
        return coachId;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStart() {
        return start;
    }

    /**
     * Returns the adWR field under a different name; setWRate writes the same field.
     */
    public float getWRate() {
        return adWR;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setWRate(float adWR) {
        this.adWR = adWR;
    }
}
