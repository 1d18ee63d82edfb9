/*
 * Shows a settings panel with three score-display tabs, two match-sort tabs (by time or by
 * league), and Cancel and OK buttons. Each tab click writes its choice straight away to
 * Constants.ScoreSetConstant and SpUtil, then refreshes the tab highlights. The current choices
 * live in one shared ScoreModeSelection object, which is handed to the listener on Cancel or OK.
 * init looks up the views and wires the clicks, and then initData builds the selection from the
 * stored settings. show() runs initData again, so each time the panel opens it reflects the stored
 * values.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.utils.Constants;

/**
 * 比分模型设置 弹框布局视图
 */
public class ScoreModelSelectionView extends SkinCompatLinearLayout {

    /**
     * Container that initData shows only when MatchFootballConfig.isFootballFlag1() is true and
     * hides (GONE) otherwise.
     */
    private RelativeLayout rl_score_mode;

    /**
     * Gets the shared selection object; isOk is true from the OK button and false from Cancel.
     */
    public interface OnScoreModeSelectionListener {
        void onScoreModeSelection(ScoreModeSelection selection, boolean isOk);
    }

    /**
     * scoreMode 0, 1 or 2 picks one of the three score tabs; sortMode 0 means by time and 1 means
     * by league.
     */
    public static class ScoreModeSelection {
        //默认比分模式
        public int scoreMode = 0;
        //比赛顺序
        public int sortMode = 0;
    }

    private TextView tvScoreMode;
    private TextView tvScoreOds;
    private TextView tvCornerOds;
    private ImageView ivScoreMode;
    private ImageView ivScoreOds;
    private ImageView ivCornerOds;
    private LinearLayout llScoreMode;
    private LinearLayout llScoreOds;
    private LinearLayout llCornerOds;

    private TextView tvSortByTime;
    private TextView tvSortByLeague;

    private TextView tvSortCancel;
    private TextView tvSortOk;
    /**
     * Created in initData and replaced by a new instance on every show(), so a listener holding an
     * older instance won't see later changes.
     */
    private ScoreModeSelection scoreModeSelection;
    private ScoreModelSelectionView.OnScoreModeSelectionListener onScoreModeSelectionListener;

    public void setOnScoreModeSelectionListener(ScoreModelSelectionView.OnScoreModeSelectionListener onScoreModeSelectionListener) {
        this.onScoreModeSelectionListener = onScoreModeSelectionListener;
    }

    public ScoreModelSelectionView(Context context) {
        super(context);
        init();
    }

    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // rootView is the panel itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.k_ay, this);
        tvScoreMode = rootView.findViewById(R.id.tvScoreMode);
        tvScoreOds = rootView.findViewById(R.id.tvScoreOds);
        tvCornerOds = rootView.findViewById(R.id.tvCornerOds);
        // Both odds labels get the text of StringChartEncrypt.zh_sh appended to their Chinese
        // prefix.
        tvScoreOds.setText("比分" + StringChartEncrypt.zh_sh);
        tvCornerOds.setText("角球" + StringChartEncrypt.zh_sh);
        ivScoreMode = rootView.findViewById(R.id.ivScoreMode);
        ivScoreOds = rootView.findViewById(R.id.ivScoreOds);
        ivCornerOds = rootView.findViewById(R.id.ivCornerOds);

        llScoreMode = rootView.findViewById(R.id.llScoreMode);
        llScoreOds = rootView.findViewById(R.id.llScoreOds);
        llCornerOds = rootView.findViewById(R.id.llCornerOds);

        tvSortByTime = rootView.findViewById(R.id.tvSortByTime);
        tvSortByLeague = rootView.findViewById(R.id.tvSortByLeague);
        tvSortCancel = rootView.findViewById(R.id.tvSortCancel);
        tvSortOk = rootView.findViewById(R.id.tvSortOk);

        rl_score_mode = rootView.findViewById(R.id.rl_score_mode);

        llScoreMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                // The mode is saved to Constants here and to SpUtil key "f_score_model" inside
                // selectScoreTab, before OK is pressed.
                scoreModeSelection.scoreMode = 0;
                Constants.ScoreSetConstant.Companion.setScore_model(scoreModeSelection.scoreMode);
                selectScoreTab(scoreModeSelection.scoreMode);
            }
        });

        llScoreOds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                scoreModeSelection.scoreMode = 1;
                Constants.ScoreSetConstant.Companion.setScore_model(scoreModeSelection.scoreMode);
                selectScoreTab(scoreModeSelection.scoreMode);
            }
        });

        llCornerOds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                scoreModeSelection.scoreMode = 2;
                Constants.ScoreSetConstant.Companion.setScore_model(scoreModeSelection.scoreMode);
                selectScoreTab(scoreModeSelection.scoreMode);
            }
        });

        tvSortByTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                scoreModeSelection.sortMode = 0;
                // By-time is stored as true in both Constants and "f_matchSort"; initData maps
                // true back to sortMode 0.
                Constants.ScoreSetConstant.Companion.setMatch_sort(true);
                SpUtil.putBoolean("f_matchSort", true);
                selectSortTab(scoreModeSelection.sortMode);

            }
        });

        tvSortByLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                // By-league is stored as false, which initData maps to sortMode 1.
                Constants.ScoreSetConstant.Companion.setMatch_sort(false);
                SpUtil.putBoolean("f_matchSort", false);
                scoreModeSelection.sortMode = 1;
                selectSortTab(scoreModeSelection.sortMode);
            }
        });

        tvSortCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel doesn't vibrate and doesn't restore earlier values, because the tab
                // clicks have already stored them; it only reports isOk false.
                if (onScoreModeSelectionListener != null) {
                    onScoreModeSelectionListener.onScoreModeSelection(scoreModeSelection, false);
                }
            }
        });

        tvSortOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                if (onScoreModeSelectionListener != null) {
                    onScoreModeSelectionListener.onScoreModeSelection(scoreModeSelection, true);
                }
            }
        });
        // Must come after all findViewById calls, because it drives the tab views through
        // selectScoreTab and selectSortTab.
        initData();
    }

    private void initData() {
        scoreModeSelection = new ScoreModeSelection();
        scoreModeSelection.scoreMode = Constants.ScoreSetConstant.Companion.getScore_model();
        // For example, a stored match_sort of false gives sortMode 1, so the by-league tab is
        // highlighted.
        scoreModeSelection.sortMode = Constants.ScoreSetConstant.Companion.getMatch_sort() ? 0 : 1;
        selectScoreTab(scoreModeSelection.scoreMode);
        selectSortTab(scoreModeSelection.sortMode);
        if (MatchFootballConfig.isFootballFlag1()) {
            rl_score_mode.setVisibility(View.VISIBLE);
        } else {
            rl_score_mode.setVisibility(View.GONE);
        }
    }

    /**
     * Saves scoreMode under "f_score_model" on every call, including the one from initData, and
     * then selects exactly one tab with its selected icon while the other two get their unselected
     * icons. A value outside 0 to 2 is still saved, but no view changes.
     */
    private void selectScoreTab(int scoreMode) {
        SpUtil.putInt("f_score_model", scoreMode);
        if (scoreMode == 0) {
            llScoreMode.setSelected(true);
            tvScoreMode.setSelected(true);
            ivScoreMode.setImageResource(R.drawable.e_1i);
            tvScoreOds.setSelected(false);
            llScoreOds.setSelected(false);
            ivScoreOds.setImageResource(R.drawable.e_x1);
            tvCornerOds.setSelected(false);
            llCornerOds.setSelected(false);
            ivCornerOds.setImageResource(R.drawable.e_xe);
        } else if (scoreMode == 1) {
            tvScoreMode.setSelected(false);
            llScoreMode.setSelected(false);
            ivScoreMode.setImageResource(R.drawable.e_xy);
            tvScoreOds.setSelected(true);
            llScoreOds.setSelected(true);
            ivScoreOds.setImageResource(R.drawable.e_xz);
            tvCornerOds.setSelected(false);
            llCornerOds.setSelected(false);
            ivCornerOds.setImageResource(R.drawable.e_xe);
        } else if (scoreMode == 2) {
            tvScoreMode.setSelected(false);
            llScoreMode.setSelected(false);
            ivScoreMode.setImageResource(R.drawable.e_xy);
            tvScoreOds.setSelected(false);
            llScoreOds.setSelected(false);
            ivScoreOds.setImageResource(R.drawable.e_x1);
            tvCornerOds.setSelected(true);
            llCornerOds.setSelected(true);
            ivCornerOds.setImageResource(R.drawable.e_xm);
        }
    }

    /**
     * Any value other than 0 selects the by-league tab.
     */
    private void selectSortTab(int sortMode) {
        if (sortMode == 0) {
            tvSortByTime.setSelected(true);
            tvSortByTime.setSelected(true);
            tvSortByLeague.setSelected(false);
            tvSortByLeague.setSelected(false);
        } else {
            tvSortByTime.setSelected(false);
            tvSortByTime.setSelected(false);
            tvSortByLeague.setSelected(true);
            tvSortByLeague.setSelected(true);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Rebuilds the selection from the stored settings so the reopened panel matches what was last
     * saved.
     */
    public void show() {
        setVisibility(VISIBLE);
        initData();
    }
}
