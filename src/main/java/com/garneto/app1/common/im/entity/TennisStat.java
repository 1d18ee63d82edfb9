/*
 * Holds one tennis match statistics message as Gson fills it from JSON, one int field per
 * statistic for the host and guest sides, plus a message name string. The match id lives in the
 * inherited PsBean field and is reached through the overridden accessors. The class has no logic:
 * values are stored and returned as received, and a key missing from the JSON leaves its int at 0
 * and mqttName at null.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class TennisStat extends PsBean {

    /**
     * Each JSON key matches its Java field name exactly, so renaming a field is safe only if the
     * annotation value stays unchanged.
     */
    @SerializedName("guestBreakCount")
    private int guestBreakCount;
    @SerializedName("guestBreakSuccessRate")
    private int guestBreakSuccessRate;
    @SerializedName("guestDoubleHairMistake")
    private int guestDoubleHairMistake;
    /**
     * First-serve and break success "rate" fields are plain ints, so any fraction must arrive
     * already scaled by the sender; nothing here converts or bounds them.
     */
    @SerializedName("guestFirstServeRate")
    private int guestFirstServeRate;
    @SerializedName("guestServeCatchScore")
    private int guestServeCatchScore;
    @SerializedName("guestServeDirectScore")
    private int guestServeDirectScore;
    @SerializedName("guestServeScore")
    private int guestServeScore;
    /**
     * The host side maps the key hostBreakScore while the guest side maps guestBreakCount, so the
     * two sides are read from differently named keys and senders must use these exact spellings.
     */
    @SerializedName("hostBreakScore")
    private int hostBreakScore;
    @SerializedName("hostBreakSuccessRate")
    private int hostBreakSuccessRate;
    @SerializedName("hostDoubleHairMistake")
    private int hostDoubleHairMistake;
    @SerializedName("hostFirstServeRate")
    private int hostFirstServeRate;
    @SerializedName("hostServeCatchScore")
    private int hostServeCatchScore;
    @SerializedName("hostServeDirectScore")
    private int hostServeDirectScore;
    @SerializedName("hostServeScore")
    private int hostServeScore;
    /**
     * Message name carried in the payload itself; it stays null if the JSON omits it.
     */
    @SerializedName("mqttName")
    private String mqttName;

    public int getGuestBreakCount() {
        return guestBreakCount;
    }

    public void setGuestBreakCount(int guestBreakCount) {
        this.guestBreakCount = guestBreakCount;
    }

    public int getGuestBreakSuccessRate() {
        return guestBreakSuccessRate;
    }

    public void setGuestBreakSuccessRate(int guestBreakSuccessRate) {
        this.guestBreakSuccessRate = guestBreakSuccessRate;
    }

    public int getGuestDoubleHairMistake() {
        return guestDoubleHairMistake;
    }

    public void setGuestDoubleHairMistake(int guestDoubleHairMistake) {
        this.guestDoubleHairMistake = guestDoubleHairMistake;
    }

    public int getGuestFirstServeRate() {
        return guestFirstServeRate;
    }

    public void setGuestFirstServeRate(int guestFirstServeRate) {
        this.guestFirstServeRate = guestFirstServeRate;
    }

    public int getGuestServeCatchScore() {
        return guestServeCatchScore;
    }

    public void setGuestServeCatchScore(int guestServeCatchScore) {
        this.guestServeCatchScore = guestServeCatchScore;
    }

    public int getGuestServeDirectScore() {
        return guestServeDirectScore;
    }

    public void setGuestServeDirectScore(int guestServeDirectScore) {
        this.guestServeDirectScore = guestServeDirectScore;
    }

    public int getGuestServeScore() {
        return guestServeScore;
    }

    public void setGuestServeScore(int guestServeScore) {
        this.guestServeScore = guestServeScore;
    }

    public int getHostBreakScore() {
        return hostBreakScore;
    }

    public void setHostBreakScore(int hostBreakScore) {
        this.hostBreakScore = hostBreakScore;
    }

    public int getHostBreakSuccessRate() {
        return hostBreakSuccessRate;
    }

    public void setHostBreakSuccessRate(int hostBreakSuccessRate) {
        this.hostBreakSuccessRate = hostBreakSuccessRate;
    }

    public int getHostDoubleHairMistake() {
        return hostDoubleHairMistake;
    }

    public void setHostDoubleHairMistake(int hostDoubleHairMistake) {
        this.hostDoubleHairMistake = hostDoubleHairMistake;
    }

    public int getHostFirstServeRate() {
        return hostFirstServeRate;
    }

    public void setHostFirstServeRate(int hostFirstServeRate) {
        this.hostFirstServeRate = hostFirstServeRate;
    }

    public int getHostServeCatchScore() {
        return hostServeCatchScore;
    }

    public void setHostServeCatchScore(int hostServeCatchScore) {
        this.hostServeCatchScore = hostServeCatchScore;
    }

    public int getHostServeDirectScore() {
        return hostServeDirectScore;
    }

    public void setHostServeDirectScore(int hostServeDirectScore) {
        this.hostServeDirectScore = hostServeDirectScore;
    }

    public int getHostServeScore() {
        return hostServeScore;
    }

    public void setHostServeScore(int hostServeScore) {
        this.hostServeScore = hostServeScore;
    }

    /**
     * Reads the matchId field declared in PsBean, so that field must stay visible to subclasses
     * for this override to compile.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    /**
     * Writes the same inherited field, so a matchId parsed into the base class and one set here
     * are the same value.
     */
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
}
