/*
 * Shows the system emoji list in a grid of seven per row inside a frame layout. initView inflates
 * the layout and attaches a private adapter that reads SystemEmoji.getEmojis() once, when it is
 * created. Taps are only reported through OnItemClickListener, and nothing is typed into any field
 * here, so without a listener tapping does nothing.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.SystemEmoji;

import java.util.List;

/**
 * Function:系统表情网格布局，每行7个
 */
public class EmojiVerticalLayout extends FrameLayout {

    public interface OnItemClickListener {
        void onClick(String string);
    }

    /**
     * Checked on each tap rather than at bind time, so a listener set after the grid is shown
     * still works.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class EmojiItemAdapter extends RecyclerView.Adapter<EmojiItemAdapter.VH> {
        /**
         * Fetched once; the grid does not follow later changes to the source list.
         */
        private List<String> emojis = SystemEmoji.getEmojis();

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_y, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, final int position) {
            holder.textView.setText(emojis.get(position));
            // The listener goes on the TextView, so a tap on padding of the item view outside it
            // is not reported.
            holder.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Uses the position captured at bind, so the reported emoji is the one
                        // displayed in this cell.
                        itemClickListener.onClick(emojis.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        public class VH extends RecyclerView.ViewHolder {
            private TextView textView;

            public VH(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvChatEmoji);
            }
        }
    }

    private void initView() {
        // Inflating with this view as root attaches the layout, which findViewById needs to find
        // the grid.
        LayoutInflater.from(getContext()).inflate(R.layout.a_4, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        EmojiItemAdapter adapter = new EmojiItemAdapter();
        // Seven columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.setAdapter(adapter);
    }

    public EmojiVerticalLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
