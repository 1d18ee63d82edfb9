package com.garneto.app1.common.data.bean;

/**
 * Something that carries a vote, such as a community post.
 */
public abstract class VoteContainer {

    public Vote vote;

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    /**
     * The id of the item the vote belongs to.
     */
    public abstract String getParentId();
}
