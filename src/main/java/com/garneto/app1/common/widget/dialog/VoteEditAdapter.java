/*
 * Adapter for the option rows of a vote being edited, with each row built in code rather than from
 * a layout. The row view's tag holds its EditText so convert can find it. The EditText's own tag
 * holds the TextWatcher now attached, so a recycled row drops its old watcher before the text is
 * reset. Typing writes the text straight into the bound VoteItem, then tells the listener with the
 * holder's current position.
 */
package com.garneto.app1.common.widget.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.data.bean.VoteItem;

import java.util.List;

/**
 * The option rows of a vote being written: number, text input and, from the third option on, a
 * delete button (a child click for the dialog). Each edit is written into its VoteItem.
 */
public class VoteEditAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {
    /**
     * Rows at positions below this get no delete icon.
     */
    private static final int MIN_OPTIONS = 2;
    private OnItemTextChangeListener onChangeListener;

    public VoteEditAdapter(@Nullable List<VoteItem> data) {
        super(data);
    }

    public void setOnChangeListener(OnItemTextChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 8dp in pixels, half of it used above and below.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView num = new TextView(parent.getContext());
        num.setId(R.id.tv_num);
        num.setTextColor(Color.DKGRAY);
        row.addView(num);
        EditText input = new EditText(parent.getContext());
        input.setHint("请输入选项");
        input.setSingleLine(true);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView delete = new ImageView(parent.getContext());
        delete.setId(R.id.iv_vote_item_delete);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        row.addView(delete);
        BaseViewHolder holder = new BaseViewHolder(row);
        // The input has no id, so the tag is how convert finds it.
        holder.itemView.setTag(input);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteItem item, int position) {
        // Shown numbers start at 1.
        helper.setText(R.id.tv_num, String.valueOf(position + 1));
        helper.setGone(R.id.iv_vote_item_delete, position >= MIN_OPTIONS);
        // Sends delete taps to the adapter's child-click listener, not the row's item click.
        helper.addOnClickListener(R.id.iv_vote_item_delete);
        EditText input = (EditText) helper.itemView.getTag();
        Object old = input.getTag();
        // Must run before setText below. Otherwise the previous watcher would fire, write this
        // item's text into the VoteItem the row showed before, and watchers would pile up on the
        // field.
        if (old instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set before the new watcher is added, so binding does not count as an edit or
        // call the listener.
        input.setText(item.getVoteOption());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setVoteOption(s.toString());
                if (onChangeListener != null) {
                    // Uses the holder's current adapter position, which follows later moves. It
                    // can be RecyclerView.NO_POSITION (-1) while the holder is detached.
                    onChangeListener.onItemTextChanged(item, helper.getAdapterPosition());
                }
            }
        };
        // Saved so the next bind of this row can remove it.
        input.setTag(watcher);
        input.addTextChangedListener(watcher);
    }

    public interface OnItemTextChangeListener {
        void onItemTextChanged(VoteItem item, int pos);
    }
}
