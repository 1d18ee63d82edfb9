/*
 * Keeps the invite summary as fields on top of TemplateBean; every value has a getter and none has
 * a setter.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.base.template.TemplateBean;

/**
 * The user's invite account. Money values are in cents.
 */
public class InviteBean extends TemplateBean {
    private int totalCount;
    /**
     * An int in cents like the other money fields, so 100 stands for one whole unit.
     */
    private int totalCommiss;
    private int totalMoney;
    private int alreadyMoney;
    private String inviteUrl;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalCommiss() {
        return totalCommiss;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
