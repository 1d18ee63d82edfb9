/*
 * Header row for the comments, built on RootBean. The constructors pass the item type, the sort
 * order and either a selection flag, a comment count or both; the last one sets the flag after the
 * count. getCommentCount reads the count back through RootBean.getCommentSize.
 */
package com.garneto.app1.information.data;

/**
 * 评论区抬头：args 为排序（0 热度，1 时间），commentCount 为评论总数。
 */
public class CommentRootBean extends RootBean {

    public CommentRootBean(int itemType, int args, boolean isSelectionShow) {
        super(itemType, args, isSelectionShow);
    }

    public CommentRootBean(int itemType, int args, int commentCount) {
        super(itemType, args, commentCount);
    }

    public CommentRootBean(int itemType, int args, int commentCount, boolean isSelectionShow) {
        super(itemType, args, commentCount);
        setSelectionShow(isSelectionShow);
    }

    public int getCommentCount() {
        return getCommentSize();
    }
}
