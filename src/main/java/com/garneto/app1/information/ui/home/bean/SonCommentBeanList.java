/*
 * Holds one CommentBean, read through its only getter. No setter or constructor sets it.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 子评论接口的结果：一页回复（sonComments）。
 */
public class SonCommentBeanList {
    private CommentBean sonComments;

    public CommentBean getSonComments() {
        return sonComments;
    }
}
