/*
 * Holds one mission-list response: the raw cash and consume task lists, the money amount, and the
 * adapter-ready cashList and consumeList that MissionDetailsActivity reads. The
 * getMoneyList/getTkList and setMoneyUseList/setTkUseList pairs are aliases for those same four
 * fields. When both cashList and consumeList are null, the activity treats the response as holding
 * no tasks.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionListBean {

    @SerializedName("cash")
    private List<MissionItemBean> cash;
    @SerializedName("consume")
    private List<MissionItemBean> consume;
    @SerializedName("money")
    private String money;

    @SerializedName("cashList")
    private List<MissionAdapterUseDataBean> cashList;

    @SerializedName("consumeList")
    private List<MissionAdapterUseDataBean> consumeList;

    public List<MissionItemBean> getCash() {
        return cash;
    }

    public List<MissionAdapterUseDataBean> getCashList() {
        return cashList;
    }

    public List<MissionItemBean> getConsume() {
        return consume;
    }

    public List<MissionAdapterUseDataBean> getConsumeList() {
        return consumeList;
    }

    public String getMoney() {
        return money;
    }


    public void setCashList(List<MissionAdapterUseDataBean> cashList) {
        this.cashList = cashList;
    }

    public void setConsumeList(List<MissionAdapterUseDataBean> consumeList) {
        this.consumeList = consumeList;
    }

    public List<MissionItemBean> getMoneyList() {
        return cash;
    }

    public List<MissionItemBean> getTkList() {
        return consume;
    }

    public void setMoneyUseList(List<MissionAdapterUseDataBean> list) {
        this.cashList = list;
    }

    public void setTkUseList(List<MissionAdapterUseDataBean> list) {
        this.consumeList = list;
    }
}
