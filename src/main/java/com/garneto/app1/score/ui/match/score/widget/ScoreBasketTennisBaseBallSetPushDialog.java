/*
 * A dialog anchored to the bottom of the screen with three toggles for match-start, match-end and
 * per-period score pushes, shared by basketball, tennis and baseball. sportType selects the
 * heading and the preference keys. refreshData reads the three booleans into the toggles and shows
 * how many are on as an N/3 label. Each tap toggles one row, writes its key and recounts through
 * ScoreSettingHelper. refreshData uses the views found in initView, so it must not run before
 * onCreate.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garneto.app1.baselib.widget.CheckableTextViewCheckbox;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.utils.ScoreSettingHelper;

public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog implements View.OnClickListener {
    /**
     * Found in initView and null until onCreate has run.
     */
    private CheckableTextViewCheckbox startMatchSwitch, finishMatchSwitch, singleScore;
    /**
     * Running total built by refreshData from the three stored switches.
     */
    private int countSwitch = 0;

    /**
     * Kept so setCheckedCount can resolve the highlight colour.
     */
    private Context context;
    // 2: basketball, 5: tennis, 3: baseball
    private int sportType;

    private TextView tv_push_count;

    public void refreshData() {
        String attPushStarting = null;
        String attPushFinish = null;
        String pushSingleScore = null;
        // Reset first so that calling refreshData again recounts from zero instead of adding to
        // the previous total.
        countSwitch = 0;

        // Each sport has its own three keys; a sportType other than 2, 5 or 3 leaves all three
        // null.
        if (sportType == 2) {
            attPushStarting = "b_attPushStarting_basket";
            attPushFinish = "b_attPushFinish_basket";
            pushSingleScore = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        } else if (sportType == 5) {
            attPushStarting = "t_attPushStarting_tenis";
            attPushFinish = "t_attPushFinish_tenis";
            pushSingleScore = "TENNIS_MATCH_PAN_SCORE_tenis";
        } else if (sportType == 3) {
            attPushStarting = "base_t_attPushStarting_Base";
            attPushFinish = "base_t_attPushFinish_Base";
            pushSingleScore = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        // A missing key defaults to true, so with nothing stored all three show on and the label
        // reads 3/3. Each switch that is on adds 1; for example, start on, finish off and
        // per-period on give 2/3.
        int startChecked = SpUtil.getBoolean(attPushStarting, true) ? 1 : 0;
        startMatchSwitch.setChecked(startChecked != 0);
        countSwitch += startChecked;

        int finishChecked = SpUtil.getBoolean(attPushFinish, true) ? 1 : 0;
        finishMatchSwitch.setChecked(finishChecked != 0);
        countSwitch += finishChecked;

        int singleScoreChecked = SpUtil.getBoolean(pushSingleScore, true) ? 1 : 0;
        singleScore.setChecked(singleScoreChecked != 0);
        countSwitch += singleScoreChecked;

        setCheckedCount(countSwitch + "/3");
    }

    /**
     * sportType must be 2, 5 or 3 for the heading, the keys and the counts to be set.
     */
    public ScoreBasketTennisBaseBallSetPushDialog(@NonNull Context context, int sportType) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.sportType = sportType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_push);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initView();
    }

    private void initView() {
        tv_push_count = findViewById(R.id.tv_push_count);
        TextView tv_att_push = findViewById(R.id.tv_att_push);
        if (sportType == 2) {
            tv_att_push.setText("关注篮球比赛推送");
        } else if (sportType == 5) {
            tv_att_push.setText("关注网球比赛推送");
        } else if (sportType == 3) {
            tv_att_push.setText("关注棒球比赛推送");
        }

        startMatchSwitch = findViewById(R.id.checktv_startMatchSwitch);
        finishMatchSwitch = findViewById(R.id.checktv_finishMatchSwitch);
        singleScore = findViewById(R.id.checktv_singleScore);
        startMatchSwitch.setTitle("比赛开始");
        startMatchSwitch.setSubTitle("赛前5分钟");
        finishMatchSwitch.setTitle("比赛结束");
        singleScore.setTitle("单节比分推送");

        // Runs after the three views are assigned, since it calls setChecked on them; the click
        // listeners are attached only afterwards.
        refreshData();

        startMatchSwitch.setOnClickListener(this::onClick);
        finishMatchSwitch.setOnClickListener(this::onClick);
        singleScore.setOnClickListener(this::onClick);
    }

    private void setCheckedCount(String count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(count);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2f84ff));
        // Colours only the first character, which is the count: in 2/3 the 2 is highlighted and /3
        // keeps the default colour. With counts from 0 to 3, that character is always the whole
        // number.
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_push_count.setText(builder);
    }

    /**
     * Maps the tapped row and sportType to the same key refreshData reads, so a choice shows again
     * when the dialog reopens.
     */
    private void setSelect(CheckableTextViewCheckbox view, boolean isChecked) {
        String key = null;
        if (view.getId() == R.id.checktv_startMatchSwitch) {
            if (sportType == 2) {
                key = "b_attPushStarting_basket";
            } else if (sportType == 5) {
                key = "t_attPushStarting_tenis";
            } else if (sportType == 3) {
                key = "base_t_attPushStarting_Base";
            }
        } else if (view.getId() == R.id.checktv_finishMatchSwitch) {
            if (sportType == 2) {
                key = "b_attPushFinish_basket";
            } else if (sportType == 5) {
                key = "t_attPushFinish_tenis";
            } else if (sportType == 3) {
                key = "base_t_attPushFinish_Base";
            }
        } else if (view.getId() == R.id.checktv_singleScore) {
            if (sportType == 2) {
                key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
            } else if (sportType == 5) {
                key = "TENNIS_MATCH_PAN_SCORE_tenis";
            } else if (sportType == 3) {
                key = "TENNIS_MATCH_PAN_SCORE_Base";
            }
        }

        // The key is stored first; the label is then rebuilt from ScoreSettingHelper's count for
        // the sport, not from countSwitch.
        SpUtil.putBoolean(key, isChecked);
        if (sportType == 2) {
            setCheckedCount(ScoreSettingHelper.countEnabledBasketballSettings() + "/3");
        } else if (sportType == 5) {
            setCheckedCount(ScoreSettingHelper.countEnabledTennisSettings() + "/3");
        } else if (sportType == 3) {
            setCheckedCount(ScoreSettingHelper.countEnabledBaseSettings() + "/3");
        }

    }

    @Override
    public void onClick(View v) {
        // Only checkable rows are handled. The view is toggled first, so setSelect receives the
        // state after the tap.
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox view = (CheckableTextViewCheckbox) v;
            view.toggle();
            setSelect(view, view.isChecked());
        }
    }
}
