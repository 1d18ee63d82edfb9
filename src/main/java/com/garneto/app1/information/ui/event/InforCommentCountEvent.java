package com.garneto.app1.information.ui.event;

/**
 * Posted on KEY_INFOR_COMMENT_COUNT when the reply screen closes: the comment's reply count and
 * whether it is liked (null when unknown).
 */
public class InforCommentCountEvent {
    private final int count;
    private final int commentId;
    private final Boolean liked;

    public InforCommentCountEvent(int count, int commentId, Boolean liked) {
        this.count = count;
        this.commentId = commentId;
        this.liked = liked;
    }

    public int getCount() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    public Boolean isLiked() {
        return liked;
    }
}
