/*
 * Grid adapter for emoji cells in landscape mode, built on BaseQuickAdapter with the shared emoji
 * item layout. convert shows each string and forwards taps to an optional OnEmojiClickListener;
 * nothing is inserted into a text field here, so without a listener taps do nothing.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;

import java.util.List;

/**
 * Function:横屏表情适配器
 */
public class LandscapeEmojiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnEmojiClickListener {
        void onClick(String emoji);
    }

    private Context mContext;
    /**
     * Read when a cell is tapped, so it can be set or changed after binding.
     */
    private OnEmojiClickListener emojiClickListener;

    public LandscapeEmojiItemAdapter(Context context, @Nullable List<String> datas) {
        super(R.layout.i_y, datas);
        mContext = context;
    }

    public void setEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int pos) {
        // Passed through unchanged, null included, both to the cell text and to the listener.
        final String emoji = item;
        helper.setText(R.id.tvChatEmoji, emoji);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emojiClickListener != null) {
                    emojiClickListener.onClick(emoji);
                }
            }
        });
    }
}
