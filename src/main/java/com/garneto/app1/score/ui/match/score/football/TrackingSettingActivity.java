/*
 * Sets up the football data tracking screen, which has three parts. A master check box is kept in
 * the "FOOTBALL_DATA_TRACKING" preference (default true) and mirrored into a shared constant. The
 * saved tracking items from DataTrackingProvider are listed in a RecyclerView. A guide overlay can
 * be shown and hidden. initData needs rvTeamAnalysis, which initView assigns.
 */
package com.garneto.app1.score.ui.match.score.football;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.api.data.DataTrackingBean;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.adapter.DatatrackingAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.football.DataTrackingProvider;
import com.garneto.app1.score.utils.Constants;

import java.util.List;

public class TrackingSettingActivity extends SystemBarActivity {
    RecyclerView rvTeamAnalysis;
    private DatatrackingAdapter datatrackingAdapter;
    LinearLayout ll_content;

    @Override
    protected void initView() {
        View view = findViewById(R.id.statusbar_new);
        findViewById(R.id.iv_shore_web).setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.titlebar_title);
        textView.setText("数据跟踪设置");
        // The spacer is sized to the system status bar height before it is shown, so the title bar
        // sits below the status bar.
        view.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        view.setVisibility(View.VISIBLE);
        rvTeamAnalysis = (RecyclerView) findView(R.id.recycler_view);
        CheckBox dataTrackingCb = (CheckBox) findView(R.id.data_tracking_cb);
        dataTrackingCb.setChecked(SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true));
        // Each toggle vibrates, then writes the value both to the in-memory constant and to the
        // preference, keeping the two in step.
        dataTrackingCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VibratorManager.INSTANCE.vibrate();
            Constants.ScoreSetConstant.Companion.setFootball_datatracking(isChecked);
            SpUtil.putBoolean("FOOTBALL_DATA_TRACKING", isChecked);
        });
        ll_content = (LinearLayout) findView(R.id.ll_content);
        // The guide overlay is opened by iv_guide and closed by tapping anywhere on the overlay
        // itself.
        ll_content.setOnClickListener(v -> ll_content.setVisibility(View.GONE));
        findView(R.id.iv_guide).setOnClickListener(v -> ll_content.setVisibility(View.VISIBLE));
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        // The adapter receives the provider's saved list as returned.
        List<DataTrackingBean> save = DataTrackingProvider.INSTANCE.getSaveData();
        datatrackingAdapter = new DatatrackingAdapter(save);
        rvTeamAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvTeamAnalysis.setAdapter(datatrackingAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_t5;
    }

}
