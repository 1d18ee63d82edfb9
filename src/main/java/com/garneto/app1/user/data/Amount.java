/*
 * Holds the user's balance, points and user id as read by Gson from the named JSON keys.
 */
package com.garneto.app1.user.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.base.template.TemplateBean;

import java.io.Serializable;

public class Amount extends TemplateBean implements Serializable {

    @SerializedName("balance")
    public double balance;
    @SerializedName("description")
    private String description;
    @SerializedName("integral")
    private int integral;
    @SerializedName("userId")
    private int userId;

    public double getBalance() {
        // The field keeps the raw value and this getter divides by 100, so a stored 1250 returns
        // 12.5. The setter and the public field use the raw value, so setBalance(x) followed by
        // getBalance() gives x/100.
        return balance/100;
    }

    public String getDescription() {
        return description;
    }

    public int getIntegral() {
        return integral;
    }

    public int getUserId() {
        return userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
