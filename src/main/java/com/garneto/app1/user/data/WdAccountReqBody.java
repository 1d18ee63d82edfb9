package com.garneto.app1.user.data;

/**
 * Body of binding or unbinding a withdraw account, sent as JSON. code is the SMS code of a bind.
 */
public class WdAccountReqBody {
    private String id;
    private String bankType;
    private String bankName;
    private String account;
    private String name;
    private String idCard;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
