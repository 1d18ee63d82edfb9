/*
 * Heat-map event for a soccer match, deserialized by Gson: each instance records one danger value
 * for a team at a given time with an event type id and the message name. Match id is kept in the
 * inherited PsBean field via the overridden accessors.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

/***
 * 热力图
 */
public class ThermalMapSoccer extends PsBean {

    /**
     * Raw int from the payload; no range or scale is applied here.
     */
    @SerializedName("dangerVal")
    private int dangerVal;  // 热力值
    @SerializedName("mqttName")
    private String mqttName;    // 消息类型
    @SerializedName("team")
    private int team;           // 队伍
    @SerializedName("time")
    private int time;           // 时间
    @SerializedName("typeId")
    private int typeId;         // 事件

    public int getDangerVal() {
        return dangerVal;
    }

    public void setDangerVal(int dangerVal) {
        this.dangerVal = dangerVal;
    }

    /**
     * Returns the PsBean field, not a field of this class.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
