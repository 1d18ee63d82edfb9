/*
 * Holds one history row, read through getters; only ovalue, oddOdds2 and the attached summary have
 * setters, so they are the values that can change after the row is built. The three ovalueForType
 * fields hold one value per outcome, beside the single ovalue.
 */
package com.garneto.app1.score.data;

/**
 * One past match in a company's odds history. The first row of a page also carries the page's
 * summary (indexHistory), which is not part of the JSON.
 */
public class IndexHistoryItem {

    /**
     * Being transient, it stays null on a freshly parsed or deserialized row until setIndexHistory
     * is called on it.
     */
    private transient IndexHistoryData indexHistory;
    /**
     * Kept as the text received; nothing here turns it into a time.
     */
    private String matchTime;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamScore;
    private String guestTeamScore;
    /**
     * Unlike the per-outcome values below, this one has a setter, so the value shown can be
     * replaced after parsing.
     */
    private String ovalue;
    private String ovalueForType1;
    private String ovalueForTypeX;
    private String ovalueForType2;
    private String result;
    private String oddOdds2;

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getOvalueForType1() {
        return ovalueForType1;
    }

    public String getOvalueForTypeX() {
        return ovalueForTypeX;
    }

    public String getOvalueForType2() {
        return ovalueForType2;
    }

    public String getResult() {
        return result;
    }

    public void setOddOdds2(String oddOdds2) {
        this.oddOdds2 = oddOdds2;
    }

    public IndexHistoryData getIndexHistory() {
        return indexHistory;
    }

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }
}
