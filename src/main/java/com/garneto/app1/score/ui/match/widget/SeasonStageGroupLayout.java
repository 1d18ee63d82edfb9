/*
 * Builds a horizontal row of equal-width text buttons, one for each SeasonStageGroup given to
 * setData. Clicking a button highlights it in white, dims every other button, and passes the group
 * and its index to the listener. setData removes the old buttons before it builds new ones, and it
 * ends by clicking the first button automatically. The listener should therefore be set before
 * setData if it needs to get that first callback.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.garneto.app1.baselib.api.data.SeasonStageGroup;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class SeasonStageGroupLayout extends LinearLayout {
    public interface OnGroupItemListener {
        void onClick(SeasonStageGroup seasonStageGroup, int index);
    }

    /**
     * Holds the buttons in list order, matching the child views; setData clears and refills it.
     */
    private List<TextView> buttonList = new ArrayList<>();

    private OnGroupItemListener onClickListener;

    public SeasonStageGroupLayout(Context context) {
        super(context);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SeasonStageGroupLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setData(List<SeasonStageGroup> list) {
        removeAllViews();
        buttonList.clear();
        // A null list leaves the row empty with no callback; an empty list does the same, because
        // the first-button step is skipped.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            SeasonStageGroup seasonStageGroup = list.get(i);
            // Width 0 with weight 1 splits the row width equally among the buttons; each is 32dp
            // tall with 10dp above and below.
            LinearLayout.LayoutParams lp = new LayoutParams(0, DisplayUtil.dip2px(getContext(), 32));
            lp.weight = 1;
            // Only the first button gets a left margin, so with three buttons the gaps are 12dp at
            // the left edge, 12dp between buttons and 12dp at the right edge.
            if (i == 0) {
                lp.leftMargin = DisplayUtil.dip2px(getContext(), 12);
                lp.rightMargin = DisplayUtil.dip2px(getContext(), 12);
            } else {
                lp.rightMargin = DisplayUtil.dip2px(getContext(), 12);
            }
            lp.topMargin = DisplayUtil.dip2px(getContext(), 10);
            lp.bottomMargin = DisplayUtil.dip2px(getContext(), 10);
            TextView button = new TextView(getContext());
            button.setText(seasonStageGroup.getGroupName());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            button.setTag(seasonStageGroup);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.z_6);
            button.setSelected(false);
            button.setTextColor(Color.parseColor("#959db0"));
            button.setLayoutParams(lp);
            // Copied into a final local so each click handler keeps its own position.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection colours change only when a listener is set; with no listener a
                    // click does nothing.
                    if (onClickListener != null) {
                        // Makes sure the index is still valid for buttonList as it currently
                        // stands.
                        if (index < buttonList.size()) {
                            buttonList.get(index).setSelected(true);
                            buttonList.get(index).setTextColor(Color.parseColor("#ffffff"));
                        }
                        for (int i = 0; i < buttonList.size(); i++) {
                            if (i != index) {
                                buttonList.get(i).setSelected(false);
                                buttonList.get(i).setTextColor(Color.parseColor("#959db0"));
                            }
                        }
                        onClickListener.onClick(seasonStageGroup, index);
                    }
                }
            });
            addView(button);
            buttonList.add(button);
        }
        // The first button is highlighted directly, so it stays marked even without a listener;
        // performClick then fires the listener for index 0 if one is set.
        if (buttonList.size() > 0) {
            buttonList.get(0).setSelected(true);
            buttonList.get(0).setTextColor(Color.parseColor("#ffffff"));
            buttonList.get(0).performClick();
        }
    }

    public void setGroupItemListener(OnGroupItemListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
