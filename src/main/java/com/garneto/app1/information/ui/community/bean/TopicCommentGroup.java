/*
 * Gson model pairing a parent CommunityPost with one child TopicComment, read from the keys parent
 * and son.
 */
package com.garneto.app1.information.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.data.CommunityPost;

public class TopicCommentGroup {
    /**
     * Fields have package access, so classes in this package can set them without going through
     * the setters.
     */
    @SerializedName("parent")
    CommunityPost parent;
    @SerializedName("son")
    TopicComment son;
    public CommunityPost getParent() {
        return parent;
    }
    public TopicComment getSon() {
        return son;
    }
    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }
    public void setSon(TopicComment son) {
        this.son = son;
    }
}
