/*
 * CommonMsgBody subclass that adds amount, getMax, whichNum and a sender nickname as Strings, plus
 * a roundFinish flag. The adapter view type still comes from the inherited type field.
 */
package com.garneto.app1.common.data;

public class RpMsgBody extends CommonMsgBody {
    /**
     * amount is a String, so no numeric parsing happens here.
     */
    private String amount;
    private String getMax;
    private boolean roundFinish;
    private String sendNickName;

    public String getAmount() {
        return amount;
    }

    /**
     * The getter name doubles the prefix because the field itself is called getMax.
     */
    public String getGetMax() {
        return getMax;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public String getWhichNum() {
        return whichNum;
    }

    public boolean isRoundFinish() {
        return roundFinish;
    }

    private String whichNum;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGetMax(String getMax) {
        this.getMax = getMax;
    }

    public void setRoundFinish(boolean roundFinish) {
        this.roundFinish = roundFinish;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public void setWhichNum(String whichNum) {
        this.whichNum = whichNum;
    }
}
