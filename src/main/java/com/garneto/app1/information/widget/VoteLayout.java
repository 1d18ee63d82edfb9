/*
 * Rebuilds all its children from a Vote on each bindVote: a title TextView, then one TextView per
 * option. Unvoted rows pass this layout, the vote and the option to the listener on a tap; voted
 * rows get no click handler and instead show a percentage, with the user's own option selected.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.common.data.bean.Vote;
import com.garneto.app1.common.data.bean.VoteItem;

import java.util.List;

/**
 * A post's vote: its title, then one row per option. Before the user has voted a tap on an option
 * goes to the listener; after voting each row shows its share of the votes.
 */
public class VoteLayout extends LinearLayout {
    private OnVoteItemClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnVoteItemClickListener<Vote> listener) {
        this.listener = listener;
    }

    public void bindVote(Vote vote) {
        removeAllViews();
        // A null vote leaves the layout empty; a null option list leaves just the title.
        if (vote == null) {
            return;
        }
        TextView title = new TextView(getContext());
        title.setText(vote.getVoteTitle());
        addView(title);
        List<VoteItem> options = vote.getOptionList();
        if (options == null) {
            return;
        }
        for (VoteItem option : options) {
            TextView row = new TextView(getContext());
            if (vote.isVoted()) {
                // Integer percent, truncated: 1 of 3 votes shows 33, so rows may not add up to
                // 100; a total of 0 shows 0 for every option instead of dividing by zero.
                int percent = vote.getTotalVote() > 0 ? option.getVoteNum() * 100 / vote.getTotalVote() : 0;
                row.setText(option.getVoteOption() + "  " + percent + "%");
                row.setSelected(option.isVoted());
            } else {
                row.setText(option.getVoteOption());
                row.setOnClickListener(v -> {
                    // Read at tap time, so a listener set after binding still gets the tap.
                    if (listener != null) {
                        listener.onVoteItemClick(this, vote, option);
                    }
                });
            }
            addView(row);
        }
    }
}
