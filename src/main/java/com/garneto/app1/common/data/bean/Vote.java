/*
 * Holds a vote and its options, and is Serializable, so its VoteItem list must be Serializable
 * too; both classes implement it. The voted flag has two accessor pairs, isVoted/setVoted and
 * isVote/setVote, that read and write the same field. isExpire works out expiry from endDate each
 * time it is called.
 */
package com.garneto.app1.common.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A vote attached to a post: title, end time (epoch ms as text) and options.
 */
public class Vote implements Serializable {

    private String id;
    private String postId;
    private String voteTitle;
    private String endDate;
    private int totalVote;
    private boolean voted;
    private List<VoteItem> optionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTotalVote() {
        return totalVote;
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public List<VoteItem> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }

    /**
     * Alias of isVoted over the same field, so a change made through either pair is seen by both.
     */
    public boolean isVote() {
        return voted;
    }

    public void setVote(boolean vote) {
        this.voted = vote;
    }

    /**
     * True once the end date (epoch milliseconds) has passed; an unreadable date never expires.
     */
    public boolean isExpire() {
        try {
            // Example: endDate "1000" with a current time of 2000 gives true, and equal times also
            // count as expired. A null or non-numeric endDate makes parseLong throw
            // NumberFormatException, which is caught below.
            return Long.parseLong(endDate) <= System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
