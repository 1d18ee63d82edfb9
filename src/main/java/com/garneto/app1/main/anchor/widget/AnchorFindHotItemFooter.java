/*
 * Footer row for a hot item showing comment, like and share icons with their texts. Taps on the
 * three icons are forwarded to one listener of this class's own interface. setData fills the
 * comment and like texts and marks both like views as selected when the item is liked. Only the
 * icons are clickable, and setData never writes the share text.
 */
package com.garneto.app1.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class AnchorFindHotItemFooter extends LinearLayout implements View.OnClickListener {

    private ImageView commentIcon;
    private TextView  commentText;
    private ImageView likeIcon;
    private TextView  likeText;
    private ImageView shareIcon;
    private TextView  shareText;

    public AnchorFindHotItemFooter(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        // Inflates with this view as the parent, so the findViewById calls below find the layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_find_hot_item_footer, this);
        commentIcon = findViewById(R.id.ivComment);
        commentText = findViewById(R.id.tvComment);
        likeIcon = findViewById(R.id.ivLike);
        likeText = findViewById(R.id.tvLike);
        shareIcon = findViewById(R.id.ivShare);
        shareText = findViewById(R.id.tvShare);

        commentIcon.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener separately; with none set, taps on the icons are
        // ignored.
        if (R.id.ivComment == v.getId()){
            if (clickListener != null) {
                clickListener.onCommentClick(v);
            }
        }else if (R.id.ivLike == v.getId()){
            if (clickListener != null) {
                clickListener.onLikeClick(v);
            }
        }else if (R.id.ivShare == v.getId()){
            if (clickListener != null) {
                clickListener.onShareClick(v);
            }
        }
    }

    /**
     * The liked flag drives the selected state of both the like icon and its text, so state-based
     * drawables and colours switch together.
     */
    public void setData(Data data){
        commentText.setText(data.getCommentText());
        likeText.setText(data.getLikeText());
        likeIcon.setSelected(data.liked);
        likeText.setSelected(data.liked);
    }

    /**
     * Carries the footer's display values; it has no setters or constructor arguments here, and
     * liked is read directly by setData.
     */
    public static class Data{

        private String commentText;
        private String likeText;
        private boolean liked;

        public String getCommentText() {
            return commentText;
        }

        public String getLikeText() {
            return likeText;
        }
    }

    public interface OnClickListener{
        void onCommentClick(View view);
        void onLikeClick(View view);
        void onShareClick(View view);
    }

    /**
     * Takes the nested OnClickListener, not View.OnClickListener, so this is an overload; it does
     * not make the footer itself clickable.
     */
    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    private OnClickListener clickListener;
}
