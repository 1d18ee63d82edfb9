package com.garneto.app1.base.user.bean;

/**
 * Answer of a follow request: whether the user now follows.
 */
public class AttentionResult {
    private boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }
}
