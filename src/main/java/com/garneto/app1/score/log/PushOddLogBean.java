/*
 * Holds one odds push log record as eleven string fields with matching getters and setters, and no
 * logic beyond storing and returning each value. All fields are null until set, and number-like
 * values such as ovalue and the three valueForType fields stay as text, so comparing or summing
 * them needs explicit parsing by the reader.
 */
package com.garneto.app1.score.log;

public class PushOddLogBean {
    private String action;
    private String bookId;
    private String dataTime;
    private String dataType;
    private String matchId;
    private String oddType;
    private String ovalue;
    private String typeId;
    /**
     * valueForType1, valueForType2 and valueForTypeX are independent fields; nothing here keeps
     * them consistent with each other or with oddType.
     */
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getOddType() {
        return oddType;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public String getOvalue() {
        return ovalue;
    }

    /**
     * Stores ovalue exactly as passed, with no trimming or format check.
     */
    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }
}
