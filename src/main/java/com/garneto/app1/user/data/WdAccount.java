/*
 * A read-only view of one bound account, with a getter and no setter for each field. Its six
 * fields match those of WdAccountReqBody, which adds code and has only setters.
 */
package com.garneto.app1.user.data;

/**
 * A bound withdraw account. bankType "1" is Alipay, any other a bank card.
 */
public class WdAccount {
    private String id;
    private String bankType;
    private String bankName;
    private String account;
    private String name;
    private String idCard;

    public String getId() {
        return id;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
