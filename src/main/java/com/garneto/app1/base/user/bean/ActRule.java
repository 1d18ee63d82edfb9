/*
 * Gson-mapped bean for one activity rule record, with each private field bound to the JSON key of
 * the same name. It also holds the path constant for fetching the rule, built by appending
 * "-usercenter/activity/v1/get/rule" to StringChartEncrypt.url_qiu. The accessors are plain reads
 * and writes with no checks. Being Serializable, it can be placed in a Bundle or Intent.
 */
package com.garneto.app1.base.user.bean;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.template.TemplateBean;

import java.io.Serializable;

/**
 * 活动规则
 */

public class ActRule extends TemplateBean implements Serializable {

    //活动规则
    public static final String GET_ACTIVITY_RULE = StringChartEncrypt.url_qiu + "-usercenter/activity/v1/get/rule";

    /**
     * Gson creates the object through this no-argument constructor and then fills the fields by
     * reflection.
     */
    public ActRule() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(int activityRule) {
        this.activityRule = activityRule;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * getCo and setCo read and write the adCOut field, which maps to the JSON key "adCOut".
     */
    public int getCo() {
        return adCOut;
    }

    public void setCo(int adCOut) {
        this.adCOut = adCOut;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    /**
     * leastMoney is kept as a String, while stepMoney is an int, so JSON numbers for stepMoney
     * must fit in an int.
     */
    public String getLeastMoney() {
        return leastMoney;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public int getPeoperRecommend() {
        return peoperRecommend;
    }

    public void setPeoperRecommend(int peoperRecommend) {
        this.peoperRecommend = peoperRecommend;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public int getStepMoney() {
        return stepMoney;
    }

    public void setStepMoney(int stepMoney) {
        this.stepMoney = stepMoney;
    }


    @SerializedName("activityRule")
    private int activityRule;

    @SerializedName("activityStatus")
    private int activityStatus;

    @SerializedName("activityType")
    private int activityType;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("id")
    private String id;

    @SerializedName("leastMoney")
    private String leastMoney;

    @SerializedName("peoperRecommend")
    private int peoperRecommend;

    @SerializedName("recommend")
    private int recommend;

    @SerializedName("ruleExplain")
    private String ruleExplain;

    @SerializedName("stepMoney")
    private int stepMoney;

    @SerializedName("adCOut")
    private int adCOut;


}
