/*
 * Builds the row in code: a square avatar, then the name, then the date, vertically centred.
 * setData loads the avatar through ImgLoadUtil.loadImageWithDefaultPlaceholder and sets the two
 * texts; setOnClickListeners gives one listener to the avatar and the name, which it tells apart
 * by view id, while the date gets none.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.UserInfoData;

/**
 * The author row of a list item: avatar, nickname and post date. The avatar and the name report
 * clicks under their ids (iv_user_head_info, tv_name_info).
 */
public class UserInfoView extends LinearLayout {
    private final ImageView headView;
    private final TextView nameView;
    private final TextView dateView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 28 dp in pixels, the avatar's side; the name gets a third of it as side padding, e.g. 56
        // and 18 px at density 2.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        headView = new ImageView(context);
        headView.setId(R.id.iv_user_head_info);
        addView(headView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setId(R.id.tv_name_info);
        nameView.setPadding(size / 3, 0, size / 3, 0);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dateView = new TextView(context);
        dateView.setId(R.id.tv_date_info);
        addView(dateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(UserInfoData data) {
        if (data == null) {
            // Null leaves whatever the row showed before unchanged.
            return;
        }
        ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), data.getHeadImgUrl(), headView);
        nameView.setText(data.getNickname());
        dateView.setText(data.getPostDate());
    }

    public void setOnClickListeners(OnClickListener listener) {
        headView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
    }
}
