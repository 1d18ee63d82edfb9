/*
 * Gson holder for one comment thread: the parent CommitBean and a CommitBeanList of its child
 * comments, read and replaced through plain getters and setters.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

/**
 * 子评论列表
 */
public class SonCommentList {


    /**
     * parent : 评论
     * sonComments : 子评论列表
     */

    @SerializedName("parent")
    private CommitBean parent;


    /**
     * Either field is null when the JSON omits its key.
     */
    @SerializedName("sonComments")
    private CommitBeanList sonComments;


    public CommitBean getParent() {
        return parent;
    }


    public CommitBeanList getSonComments() {
        return sonComments;
    }


    public void setParent(CommitBean parent) {
        this.parent = parent;
    }


    public void setSonComments(CommitBeanList sonComments) {
        this.sonComments = sonComments;
    }


}
