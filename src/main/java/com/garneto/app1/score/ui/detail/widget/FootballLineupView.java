/*
 * Binds one lineup entry to an inflated player card: shirt image, number, name, a colored rating
 * badge, a substitution-off minute and a set of event badges. setData is the single entry point:
 * it stores the entry and fills the child views that initView looked up once. It then hands the
 * entry's event list to handlerEventItems, which reveals the badge view that matches each event
 * id. All constructors chain to the three-argument one, so each instance inflates its layout
 * exactly once.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

import java.util.List;

public class FootballLineupView extends LinearLayout{

    /**
     * Last entry passed to setData, possibly null, and returned by getMatchLineupItemBean.
     */
    private  MatchLineupItemBean matchLineupItemBean;
    private STCircleImageView ivtShirt;
    private TextView tvtShirtNum;

    /**
     * Container for the substitution-off marker; this class only ever makes it visible, when the
     * entry has a down time.
     */
    private ViewGroup rlDownEvent;
    private ImageView ivEventDown;
    private TextView tvEventDownTime;

    private FootballEventBaseView evGoal;//常规进球
    /**
     * Shared by event ids 2 and 3, so whichever of those comes last in the event list decides what
     * it shows.
     */
    private FootballEventBaseView evFixedGoal;
    private FootballEventBaseView evWlGoal;//乌龙
    /**
     * Shared by ids 6 and 10, with the same rule that the last matching event wins.
     */
    private FootballEventBaseView evYellowCard;
    private FootballEventBaseView evRedCard;
    private FootballEventBaseView zugongCard;//助攻

    private TextView tvPlayerName;

    private TextView tv_team_score;//球员评分
    /**
     * Badge whose background band reflects the rating; it is hidden with INVISIBLE so it keeps its
     * space in the layout.
     */
    private LinearLayout ll_team_score;

    public FootballLineupView(Context context) {
        this(context,null);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so initView inflates the layout and caches the child views
     * before any setData call.
     */
    public FootballLineupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Walks the events in list order and, for each known id, passes that id to the matching badge
     * view and makes it visible. Ids other than 1 to 7 and 10 are ignored, and repeated events of
     * one type just repeat the same call. A null or empty list changes nothing, and badges shown
     * by an earlier bind are not hidden here.
     */
    private void handlerEventItems(List<MatchLineupItemBean.EventItem> events) {
        if (null != events && events.size() > 0) {
            for (MatchLineupItemBean.EventItem event : events) {
                if (event.getResetTypeId() == 1) { //进球
                    // Each badge update has its own try block, so an exception is printed and the
                    // loop carries on with the next event.
                    try {
                        evGoal.setData(1, 1);
                        evGoal.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 4) { //乌龙
                    try {
                        evWlGoal.setData(4, 1);
                        evWlGoal.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (event.getResetTypeId() == 2) { //点球
                    try {
                        evFixedGoal.setData(2, 1);
                        evFixedGoal.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 3) { //点球未进
                    try {
                        evFixedGoal.setData(3, 1);
                        evFixedGoal.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 7) { //红牌
                    try {
                        evRedCard.setData(7, 1);
                        evRedCard.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 6) { //黄牌
                    try {
                        evYellowCard.setData(6, 1);
                        evYellowCard.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 10) { //二黄牌
                    try {
                        evYellowCard.setData(10, 1);
                        evYellowCard.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (event.getResetTypeId() == 5) { //助攻
                    try {
                        zugongCard.setData(5, 1);
                        zugongCard.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }



    /**
     * Maps an event id to a drawable; id 1 and any id not listed keep the e_4d default.
     */
    private int imgResId(int id) {
        int rtn = R.drawable.e_4d;
        switch (id) {
            case 1:
                break;
            case 2:// 点球进球 S_L
                rtn = R.mipmap.s_l;
                break;
            case 3:// 失点球
                rtn = R.drawable.e_28;
                break;
            case 4:// 乌龙
                rtn = R.drawable.e_25;
                break;
            case 5:// 助攻 e_8o
                rtn = R.drawable.e_8o;
                break;
            case 6:// 黄牌 e_f2
                rtn = R.drawable.e_f2;
                break;
            case 7:// 红牌 e_f3
                rtn = R.drawable.e_f3;
                break;
            case 8:
                rtn = R.drawable.e_f8;
                break;
            case 9:// 下场E fd
                rtn = R.drawable.e_fd;
                break;
            case 10:// 二黄牌 e_6m
                rtn = R.drawable.e_6m;
                break;
        }
        return rtn;
    }

    private void initView(){
        // Inflates with this view as the parent and attaches the children, so the findViewById
        // calls below search the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.k_ad,this);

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

        tv_team_score = findViewById(R.id.tv_team_score);
        ll_team_score = findViewById(R.id.ll_team_score);

        zugongCard = findViewById(R.id.zugongCard);
    }

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public void setData(MatchLineupItemBean lineupItemBean,boolean isHome){
        this.matchLineupItemBean = lineupItemBean;
        // For a null entry only the shirt falls back to the placeholder and the method returns,
        // leaving the text, rating and badges from any earlier bind as they were.
        if(null != matchLineupItemBean){
            int defaultImgId = R.drawable.e_nm;
            // Glide shows e_nm while the picture URL loads.
            Glide.with(getContext()).load(matchLineupItemBean.getPicUrl()).placeholder(defaultImgId).into(ivtShirt);
        } else {
            ivtShirt.setImageResource(R.drawable.e_nm);
            return;
        }
        tvtShirtNum.setText(lineupItemBean.getShirtNumber());

        tvPlayerName.setText(lineupItemBean.getPlayerName());

        float rating = 0f;
        String ratingStr = lineupItemBean.getRating();
        // A null or non-numeric rating throws here and is swallowed, which leaves 0 and hides the
        // badge below.
        try {
            rating = Float.parseFloat(ratingStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: "8.5" parses to 8.5, is shown as "8.5" and takes the n_x6 band (at least 8,
        // below 9); "7" is shown as "7.0" with n_xx.
        if (rating > 0.0f) {
            tv_team_score.setText(String.valueOf(rating));
            ll_team_score.setVisibility(View.VISIBLE);
            if (rating >= 9f) {
                ll_team_score.setBackgroundResource(R.drawable.n_xf);
            } else if(rating >= 8f){
                ll_team_score.setBackgroundResource(R.drawable.n_x6);
            } else if (rating >= 7f) {
                ll_team_score.setBackgroundResource(R.drawable.n_xx);
            } else {
                ll_team_score.setBackgroundResource(R.drawable.n_xt);
            }
        } else {
            tv_team_score.setText("");
            ll_team_score.setVisibility(View.INVISIBLE);
        }

        List<Integer> downList = lineupItemBean.getDownTimeList();
        if (downList != null && !downList.isEmpty()) {
            // Only the first entry is used, divided by 60 with integer division, so 4530 becomes
            // "75'".
            String downTime = downList.get(0) / 60 + "'";
            tvEventDownTime.setText(downTime);
            ivEventDown.setImageResource(R.drawable.e_fd);
            rlDownEvent.setVisibility(View.VISIBLE);
        }

        handlerEventItems(lineupItemBean.getEventList());
    }
}
