/*
 * Keeps one follow state and draws a rounded pill whose text, fill, border and text colour come
 * from that state and the text theme; every setter stores its value and calls render.
 * setFollowState and setSelected both write the state and the view's selected flag, which keeps
 * the two in step for selector drawables and state checks.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Follow button: "+关注" when not followed, "已关注" when followed, "互相关注" when both follow each
 * other. setFollowState takes 1, 2 or 3 for these; setSelected(true) means followed.
 */
public class FollowLayout extends FrameLayout {

    public static final int STATE_UNFOLLOWED = 1;
    public static final int STATE_FOLLOWED = 2;
    public static final int STATE_MUTUAL = 3;

    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int textTheme;
    private int followState = STATE_UNFOLLOWED;

    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        background.setCornerRadius(100);
        setBackground(background);
        render();
    }

    public void setFollowState(int state) {
        followState = state;
        // Calls the superclass directly, because this class's setSelected would turn a mutual
        // state 3 into 2. Any value other than 1, including 0, counts as followed and gets the
        // grey followed style.
        super.setSelected(state != STATE_UNFOLLOWED);
        render();
    }

    public int getFollowState() {
        return followState;
    }

    @Override
    public void setSelected(boolean selected) {
        // Only two states come from here, so setSelected(true) on a mutual button turns it into
        // plain followed.
        followState = selected ? STATE_FOLLOWED : STATE_UNFOLLOWED;
        super.setSelected(selected);
        render();
    }

    /**
     * 0 draws the unfollowed button as an outline, 1 as a filled button.
     */
    public void setTextTheme(int theme) {
        textTheme = theme;
        render();
    }

    private void render() {
        // textView is assigned in the constructor after super returns; a render reached before
        // that finds it null and returns.
        if (textView == null) {
            return;
        }
        int main = Color.parseColor("#4185FF");
        if (followState == STATE_UNFOLLOWED) {
            textView.setText("+关注");
            // Only theme 1 fills the button, and every other value draws an outline. The followed
            // states ignore the theme.
            if (textTheme == 1) {
                background.setColor(main);
                background.setStroke(0, main);
                textView.setTextColor(Color.WHITE);
            } else {
                background.setColor(Color.TRANSPARENT);
                background.setStroke(2, main);
                textView.setTextColor(main);
            }
        } else {
            textView.setText(followState == STATE_MUTUAL ? "互相关注" : "已关注");
            background.setColor(Color.parseColor("#EEEEEE"));
            background.setStroke(0, Color.TRANSPARENT);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
