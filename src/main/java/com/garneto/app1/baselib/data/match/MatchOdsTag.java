/*
 * Carries one odds tag: an odds type, a value, values for types 1 and 2, and the match id.
 */
package com.garneto.app1.baselib.data.match;

public class MatchOdsTag {
    /**
     * oddType reads 0 until setOddType is called.
     */
    private int oddType;
    private String value;
    private String valueForType1;
    private String valueForType2;
    private String matchId;

    public int getOddType() {
        return oddType;
    }

    public void setOddType(int oddType) {
        this.oddType = oddType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    /**
     * matchId is a String, so an int id from MatchScheduleListItemBean must be turned into text to
     * be stored here.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
