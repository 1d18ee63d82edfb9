/*
 * Same parent and son shape as TopicCommentGroup, also read from the keys parent and son, but its
 * private fields are reachable only through the accessors.
 */
package com.garneto.app1.information.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.data.CommunityPost;

public class TopicCommentList {

    @SerializedName("parent")
    private CommunityPost parent;
    /**
     * Holds a single TopicComment, not a list.
     */
    @SerializedName("son")
    private TopicComment son;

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
