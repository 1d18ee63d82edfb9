/*
 * Holds one vote option: its id, its text, its count and whether the current user picked it. It is
 * Serializable so it can travel inside a serialized Vote.
 */
package com.garneto.app1.common.data.bean;

import java.io.Serializable;

/**
 * One option of a vote.
 */
public class VoteItem implements Serializable {

    private String id;
    private String voteOption;
    /**
     * voteNum defaults to 0 and voted to false when they are never set.
     */
    private int voteNum;
    private boolean voted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoteOption() {
        return voteOption;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
