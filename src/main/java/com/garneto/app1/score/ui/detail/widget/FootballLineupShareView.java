/*
 * Shows one player in a lineup. It inflates k_aa; setData then picks a shirt image by isEven,
 * fills in shirt number and name, shows the first down time, and turns caret-separated event
 * counts into visible event badges. setData only ever switches views to VISIBLE, so the layout
 * decides which of them start hidden.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.score.R;

import java.util.List;

public class FootballLineupShareView extends LinearLayout {
    public FootballLineupShareView(Context context) {
        this(context, null);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private ImageView ivtShirt;
    private TextView tvtShirtNum;

    private ViewGroup rlDownEvent;
    private ImageView ivEventDown;
    private TextView tvEventDownTime;

    /**
     * These are typed as FootballEventBaseView, so the classes used for these ids in k_aa must
     * extend it; setData gives each one a fixed event code.
     */
    private FootballEventBaseView evGoal;
    private FootballEventBaseView evFixedGoal;
    private FootballEventBaseView evYellowCard;
    private FootballEventBaseView evRedCard;
    private FootballEventBaseView evWlGoal;

    private TextView tvPlayerName;


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_aa, this);
        ivtShirt = findViewById(R.id.iv_t_shirt);
        tvtShirtNum = findViewById(R.id.tv_t_shirt_num);
        rlDownEvent = findViewById(R.id.rl_down_event);
        ivEventDown = findViewById(R.id.iv_event_down);
        tvEventDownTime = findViewById(R.id.tv_event_down_time);
        evGoal = findViewById(R.id.event_view_goal);
        evFixedGoal = findViewById(R.id.event_view_fixed_goal);
        evYellowCard = findViewById(R.id.event_view_yellow_card);
        evRedCard = findViewById(R.id.event_view_red_card);
        evWlGoal = findViewById(R.id.event_view_wl_goal);

        tvPlayerName = findViewById(R.id.tv_player_name_cn);
    }

    public void setData(MatchLineupItemBean bean, boolean isEven) {
        if (isEven) {
            ivtShirt.setImageResource(R.drawable.k_le);
        } else {
            ivtShirt.setImageResource(R.drawable.k_lm);
        }
        tvtShirtNum.setText(bean.getShirtNumber());
        tvPlayerName.setText(bean.getPlayerName());

        // Only the first entry is shown, divided by 60 with integer division, so 4530 becomes
        // "75'". A null or empty list leaves the row as the layout set it.
        List<Integer> downTimeList = bean.getDownTimeList();
        if (downTimeList != null&&!downTimeList.isEmpty()) {
            int i = downTimeList.get(0);
            int i1 = i / 60;
            String s = i1 + "'";
            tvEventDownTime.setText(s);
            ivEventDown.setImageResource(R.drawable.k_hf);
            rlDownEvent.setVisibility(VISIBLE);
        }
        //比数对应 event
        String events = bean.getEvents();
        if (!TextUtils.isEmpty(events)) {
            // Text without a caret shows no badges. split takes a regex, so the caret is escaped,
            // and trailing empty fields are dropped, which can make length smaller than the caret
            // count suggests.
            if (events.contains("^")) {
                String[] split = events.split("\\^");
                int length = split.length;
                // Field 1 feeds the goal badge with code 1, field 2 evWlGoal with code 2, field 3
                // evFixedGoal with code 3, field 6 the red card with code 6 and field 7 the yellow
                // card with code 7. Fields 0, 4 and 5 are not read. For example, "a^2^0^1" shows
                // goals x2, skips field 2 as zero and shows field 3 with no count.
                if (length > 1) {
                    // Each field has its own try, so a non-numeric value skips only that badge.
                    try {
                        String s = split[1];
                        int i = Integer.parseInt(s);
                        // A zero or negative count leaves the badge untouched.
                        if (i > 0) {
                            evGoal.setData(1,i);
                            evGoal.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 2) {
                    try {
                        String s = split[2];
                        int i = Integer.parseInt(s);
                        if (i > 0) {
                            evWlGoal.setData(2,i);
                            evWlGoal.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 3) {
                    try {
                        String s = split[3];
                        int i = Integer.parseInt(s);
                        if (i > 0) {
                            evFixedGoal.setData(3,i);
                            evFixedGoal.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 6) {
                    try {
                        String s = split[6];
                        int i = Integer.parseInt(s);
                        if (i > 0) {
                            evRedCard.setData(6,i);
                            evRedCard.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (length > 7) {
                    try {
                        String s = split[7];
                        int i = Integer.parseInt(s);
                        if (i > 0) {
                            evYellowCard.setData(7,i);
                            evYellowCard.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


}
