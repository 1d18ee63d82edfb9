/*
 * Holds one entry's fields, with @SerializedName mapping most of them to JSON keys, and reads
 * several back through helper classes instead of returning them raw. Text getters pass through
 * StringUtils.checkNull or DefaultV.defaultIfNullEmpty, while getId parses bookId rather than
 * returning the stored id. The head field is written by both setHead and setHeadLetter, and read
 * raw by getHead or through checkNull by getHeadLetter.
 */
package com.garneto.app1.baselib.api.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.score.utils.StringUtils;

public class CusDataBean {
    /**
     * addTime, isDefault, topTime and sortNum start at 0, 0, 0 and 100000, and keep those values
     * when built through the default constructor if neither the JSON nor a setter replaces them.
     */
    @SerializedName("addTime")
    private long addTime = 0;
    @SerializedName("bookId")
    private String bookId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("head")
    private String head;//首字母
    @SerializedName("isTop")
    private boolean isTop;
    @SerializedName("id")
    private int id;
    @SerializedName("isAdd")
    private boolean isAdd;
    private boolean isBan;
    @SerializedName("logoUrl")
    private String logoUrl;
    private String district;
    private String mainOrg;
    @SerializedName("isDefault")
    private int isDefault = 0;
    @SerializedName("topTime")
    private long topTime = 0;
    @SerializedName("sortNum")
    private long sortNum = 100000;
    private boolean isSelected;
    private boolean isLast;

    public int getIsDefault() {
        return isDefault;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getLogoUrl() {
        return StringUtils.checkNull(logoUrl);
    }


    public String getBookId() {
        return DefaultV.defaultIfNullEmpty(bookId);
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isBan() {
        return isBan;
    }
    public String getCnName() {
        return StringUtils.checkNull(cnName);
    }

    public String getHead() {
        return head;
    }

    /**
     * Computed on each call by StringParser.parseInt over bookId; the id field written by setId is
     * not consulted.
     */
    public int getId() {
        return StringParser.parseInt(bookId);
    }


    public long getTopTime() {
        return topTime;
    }

    public String getDistrict() {
        return DefaultV.defaultIfNullEmpty(district);
    }

    /**
     * Reads the same field as getHead, but routes it through StringUtils.checkNull.
     */
    public String getHeadLetter() {
        return StringUtils.checkNull(head);
    }

    public String getMainOrg() {
        return DefaultV.defaultIfNullEmpty(mainOrg);
    }

    public long getSortNum() {
        return sortNum;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBan(boolean ban) {
        isBan = ban;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Writes the same head field as setHead, so the two setters overwrite each other.
     */
    public void setHeadLetter(String head) {
        this.head = head;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }


    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMainOrg(String mainOrg) {
        this.mainOrg = mainOrg;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
