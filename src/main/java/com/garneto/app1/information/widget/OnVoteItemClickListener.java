package com.garneto.app1.information.widget;

import com.garneto.app1.common.data.bean.VoteItem;

/**
 * A tap on one option of a {@link VoteLayout}; T is what the listener gets with it (the vote, or
 * the post that holds it).
 */
public interface OnVoteItemClickListener<T> {
    void onVoteItemClick(VoteLayout layout, T data, VoteItem item);
}
