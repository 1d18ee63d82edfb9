/*
 * Gson-mapped holder for the replies to one article: the article id, a reply count and the list of
 * Reply items, each read and replaced through a plain getter and setter.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 回复列表
 */
public class ReplyList {


    /**
     * artId  文章id
     */
    @SerializedName("artId")

    private long artId;


    /**
     * Taken as sent in the JSON; nothing here keeps it equal to the size of replies.
     */
    @SerializedName("count")
    private int count;


    /**
     * Stays null when the JSON has no replies key, and getReplies returns it unchanged.
     */
    @SerializedName("replies")
    private List<Reply> replies;


    public long getArtId() {
        return artId;
    }


    public int getCount() {
        return count;
    }


    public List<Reply> getReplies() {
        return replies;
    }


    public void setArtId(long artId) {
        this.artId = artId;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }


}
