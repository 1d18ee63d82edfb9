/*
 * Lays out a one-row author bar in code: a square avatar, a column holding name and time that
 * takes the spare width, and a follow button at the end. setUserInfo fills every part from one
 * bean and decides whether the follow button shows. updateFollowState refreshes only the button's
 * label and selected state. Click handling is left to whoever calls setOnFollowClickListener.
 */
package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.ui.home.bean.InfoDetailUserFollowBean;

/**
 * The author bar of a news detail: avatar, name, publish time and a follow button. The button
 * shows the follow state and is hidden while the news is under review (status other than "2").
 */
public class InfoDetailUserFollowView extends LinearLayout {
    private final ImageView headView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView followButton;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp in pixels, used for the square avatar and, divided by four, for the 8 dp gap on
        // each side of the texts; at density 2.0 that is 64 px and 16 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        headView = new ImageView(context);
        addView(headView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(size / 4, 0, size / 4, 0);
        nameView = new TextView(context);
        timeView = new TextView(context);
        texts.addView(nameView);
        texts.addView(timeView);
        // Width 0 with weight 1 makes the text column take all leftover width, pushing the follow
        // button to the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        followButton = new TextView(context);
        followButton.setGravity(Gravity.CENTER);
        addView(followButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUserInfo(InfoDetailUserFollowBean bean) {
        // A null bean leaves whatever the view showed before.
        if (bean == null) {
            return;
        }
        ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), bean.getUserHeadImg(), headView);
        nameView.setText(bean.getUserName());
        timeView.setText(bean.getTime());
        // A null status is treated like "2", so the button shows. Any other status value hides it.
        followButton.setVisibility(bean.getStatus() == null || "2".equals(bean.getStatus()) ? VISIBLE : GONE);
        showFollow(bean.isHasFollow());
    }

    /** Shows the follow state after a follow or unfollow succeeded. */
    public void updateFollowState(View clickView, InfoDetailUserFollowBean bean) {
        // A null bean shows the not-followed state. Only the bean is read; the clicked view plays
        // no part.
        showFollow(bean != null && bean.isHasFollow());
    }

    public void setOnFollowClickListener(OnClickListener listener) {
        followButton.setOnClickListener(listener);
    }

    private void showFollow(boolean followed) {
        // The selected state lets a state-list background or text color tell the two states apart,
        // alongside the text change.
        followButton.setSelected(followed);
        followButton.setText(followed ? "已关注" : "+ 关注");
    }
}
