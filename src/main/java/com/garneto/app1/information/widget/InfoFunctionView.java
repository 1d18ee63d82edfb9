/*
 * Builds a three-part bar in code and fills it from an InfoFunctionItemData. Each part is a
 * centred LinearLayout made by area(); the like part holds the like icon and count, the others one
 * count each. setData shows the counts and like state, or falls back to reset() on null, and
 * setOnClickListeners hands one listener to all three parts, which it tells apart by view id.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoFunctionItemData;

/**
 * The like / comment / share bar of a list item. Each area reports clicks under its id (rlLike,
 * rlComment, rlShare); the like icon (ivLike) is selected when the item is liked.
 */
public class InfoFunctionView extends LinearLayout {
    private final ImageView likeIcon;
    private final TextView likeText;
    private final TextView commentText;
    private final TextView shareText;
    private final View likeArea;
    private final View commentArea;
    private final View shareArea;

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Order matters: area() adds each part to the bar as it is made, so like, comment and
        // share appear left to right.
        LinearLayout like = area(context, R.id.rlLike);
        likeIcon = new ImageView(context);
        likeIcon.setId(R.id.ivLike);
        likeIcon.setImageResource(R.drawable.e_sx);
        like.addView(likeIcon);
        likeText = new TextView(context);
        likeText.setId(R.id.tvLike);
        like.addView(likeText);
        likeArea = like;
        LinearLayout comment = area(context, R.id.rlComment);
        commentText = new TextView(context);
        comment.addView(commentText);
        commentArea = comment;
        LinearLayout share = area(context, R.id.rlShare);
        shareText = new TextView(context);
        share.addView(shareText);
        shareArea = share;
    }

    private LinearLayout area(Context context, int id) {
        LinearLayout area = new LinearLayout(context);
        area.setId(id);
        area.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the three parts equal thirds of the bar's width.
        addView(area, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return area;
    }

    public void setData(InfoFunctionItemData data) {
        if (data == null) {
            reset();
            return;
        }
        likeIcon.setSelected(data.isLike);
        // The picture is swapped directly, not only through the selected state.
        likeIcon.setImageResource(data.isLike ? R.drawable.e_st : R.drawable.e_sx);
        likeText.setText(count(data.likeCount));
        commentText.setText(count(data.commentCount));
        shareText.setText(count(data.shareCount));
    }

    /** Clears the counts and the like state, e.g. before a recycled row is bound again. */
    public void reset() {
        likeIcon.setSelected(false);
        likeIcon.setImageResource(R.drawable.e_sx);
        likeText.setText("");
        commentText.setText("");
        shareText.setText("");
    }

    public void setOnClickListeners(OnClickListener listener) {
        likeArea.setOnClickListener(listener);
        commentArea.setOnClickListener(listener);
        shareArea.setOnClickListener(listener);
    }

    private static String count(int value) {
        // Zero or negative counts show as empty text, e.g. 0 likes shows nothing and 12 shows
        // "12".
        return value > 0 ? String.valueOf(value) : "";
    }
}
