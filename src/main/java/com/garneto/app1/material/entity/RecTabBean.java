/*
 * Serializable holder, also mapped by Gson, for one tab's display state: its content text and
 * title, checked, show-title and no-background flags, and two o-value strings. The accessors only
 * read and write fields, with no validation, so fields never set stay null or false.
 * OdsBean.getTabs fills only content.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecTabBean implements Serializable {
    /**
     * The field name starts with a capital letter, and the serialized key repeats that exact
     * spelling, so the JSON has to use it too.
     */
    @SerializedName("NotShowBg")
    private boolean NotShowBg;
    @SerializedName("content")
    private String content;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("isCheck")
    private boolean isCheck;
    @SerializedName("isShowTitle")
    private boolean isShowTitle;
    @SerializedName("oValue")
    private String oValue;
    /**
     * Stored as a String here, while OdsBean keeps its num values as floats, so any conversion
     * between the two is left to the caller.
     */
    @SerializedName("oValueNum")
    private String oValueNum;

    
    public void setCheck(boolean b){
        isCheck = b;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public String getContent() {
        return this.content;
    }

    public String getoValueNum() {
        return this.oValueNum;
    }

    public String getoValue() {
        return this.oValue;
    }

    public boolean isNotShowBg() {
        return this.NotShowBg;
    }

    public boolean isShowTitle() {
        return this.isShowTitle;
    }

    public void setNotShowBg(boolean b){
        this.NotShowBg = b;
    }

    public void setShowTitle(boolean b){
        this.isShowTitle = b;
    }

    public void setoValue(String str){
        this.oValue = str;
    }

    public void setoValueNum(String str){
        this.oValueNum = str;
    }

    public void setContent(String str){
        this.content = str;
    }


    public void setContentTitle(String str){
        this.contentTitle = str;
    }


}
