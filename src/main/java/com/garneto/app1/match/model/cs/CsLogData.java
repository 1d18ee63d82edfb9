package com.garneto.app1.match.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * CS event log entry. typeId is the event kind (1 join, 2 quit, 3 match start, 4 reset, 5 round
 * start, 6 round end, 7/8 kill and assist, 9 suicide, 10 bomb planted, 11 bomb defused); the log
 * adapter lays rows out by it, so it is also the item type.
 */
public class CsLogData implements MultiItemEntity {
    private int typeId;
    private String playerNick;
    private String playerSide;
    private String victimNick;
    private String assistsNick;
    private String winner;
    private int ctScore;
    private int tscore;

    public int getTypeId() {
        return typeId;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public String getPlayerSide() {
        return playerSide;
    }

    public String getVictimNick() {
        return victimNick;
    }

    public String getAssistsNick() {
        return assistsNick;
    }

    public String getWinner() {
        return winner;
    }

    public int getCtScore() {
        return ctScore;
    }

    public int getTscore() {
        return tscore;
    }

    @Override
    public int getItemType() {
        return typeId;
    }
}
