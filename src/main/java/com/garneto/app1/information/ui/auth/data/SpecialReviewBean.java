/*
 * Plain property holder for an expert-auth submission and its review outcome. Every field except
 * reviewStatus has a getter/setter pair. reviewStatus has only a getter, so no code in this class
 * changes it, and it stays at the int default 0 unless it is filled without a setter.
 */
package com.garneto.app1.information.ui.auth.data;

/**
 * 专家认证资料：提交（save/update）与审核状态。
 */
public class SpecialReviewBean {
    /**
     * Both ints default to 0 when never set, so 0 and "not provided" cannot be told apart here.
     */
    private int id;
    private String idCard;
    private String idUrl;
    private String imgUrl;
    private String name;
    private String phoneNum;
    private String code;
    private String bankCard;
    private String bankName;
    /**
     * type is an int while submitType is a String; neither value is checked by this class.
     */
    private int type;
    private String submitType;
    /**
     * Read-only through this class's methods; see getReviewStatus.
     */
    private int reviewStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
