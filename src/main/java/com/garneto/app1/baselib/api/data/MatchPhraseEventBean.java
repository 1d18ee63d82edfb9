/*
 * Public-field record of one match event: type and goal codes, minute and overtime, two player
 * names and texts, and a score string.
 */
package com.garneto.app1.baselib.api.data;

public class MatchPhraseEventBean {
    public String content;
    public String content2;
    public long eventId;
    public int goalType;
    public String iconType;
    public int occurTime;
    public int overTime;
    public String playerName;
    public String playerName2;
    public String scores;
    public String statusName;
    public int team;
    public int typeId;
}
