/*
 * Message body that extends CommonMsgBody with a battle id, number, result and start and end
 * times, all kept as Strings. The item type still comes from the inherited type field.
 */
package com.garneto.app1.common.data;

public class CompeteFightMsgBody extends CommonMsgBody {
    private String battleId;

    public String getBattleId() {
        return battleId;
    }

    public String getBattleNo() {
        return battleNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setBattleNo(String battleNo) {
        this.battleNo = battleNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private String battleNo;
    /**
     * The times are Strings, so no format checking or parsing is applied here.
     */
    private String endTime;
    private String result;
    private String startTime;
}
