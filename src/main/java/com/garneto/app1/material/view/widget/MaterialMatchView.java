/*
 * Shows a list of matches in a vertical RecyclerView plus an optional result badge image.
 * setMatchData replaces the list and stores the category that is used when a row is tapped.
 * Tapping a row opens the match detail for that row's match id. Each row shows shortened league
 * and team names, a formatted time, and either a score or "vs" depending on the match status.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialConfigUtil;
import com.garneto.app1.material.model.entity.MaterialData;

import java.util.ArrayList;
import java.util.List;

/**
 * 炒料 -- 详情信息 -- 赛事信息
 */
public class MaterialMatchView extends FrameLayout {

    private ImageView resultImage;
    private boolean showResult;
    private String matchType;
    /**
     * Defaults to "1" until setMatchData supplies one; it is parsed to an int when a row opens
     * match details.
     */
    private String category = "1";

    public MaterialMatchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.k_z3, this, true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        resultImage = findViewById(R.id.iv_match_result);
        // Nested scrolling is disabled, so the list does not take part in a parent's nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter field is assigned here; it has no initializer, so this assignment survives
        // the rest of construction.
        recyclerView.setAdapter(adapter = new MaterialMatchViewAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failed lookup or cast leaves data null, and the tap is then ignored instead of
                // crashing.
                MaterialData.MaterialMatchData data = null;
                try {
                    data = (MaterialData.MaterialMatchData) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    RouterIntent.openMatchDetail(MaterialMatchView.this.getContext(), StringParser.toInt(data.getMatchId()), StringParser.toInt(category), "有料");
                }
            }
        });
    }

    private MaterialMatchViewAdapter adapter;

    /**
     * 推荐赛事
     */
    public void setMatchData(List<MaterialData.MaterialMatchData> matches, String category, String matchType, boolean showResult) {
        // Guards against calls before initView has run; a null list becomes an empty one so the
        // adapter is cleared.
        if (adapter == null) {
            return;
        }
        if (matches == null) {
            matches = new ArrayList<>();
        }
        this.showResult = showResult;
        this.matchType = matchType;
        this.category = category;
        adapter.setNewData(matches);
        // Badge rules: matchType "0" hides it; any other value shows the icon from
        // MaterialConfigUtil, or hides it when that id is not positive; showResult false hides it
        // in every case. E.g. matchType "2", showResult true and icon 0 give GONE.
        boolean isResult = !"0".equals(matchType);
        if (resultImage != null) {
            if (isResult) {
                resultImage.setVisibility(VISIBLE);
                int iconResId = MaterialConfigUtil.getProphecyResultIcon(matchType);
                if (iconResId > 0) {
                    resultImage.setBackgroundResource(iconResId);
                } else {
                    resultImage.setVisibility(GONE);
                }
            } else {
                resultImage.setVisibility(GONE);
            }

            if (!showResult) {
                resultImage.setVisibility(GONE);
            }
        }
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private class MaterialMatchViewAdapter extends BaseQuickAdapter<MaterialData.MaterialMatchData, BaseViewHolder> {

        public MaterialMatchViewAdapter() {
            super(R.layout.k_ml);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialData.MaterialMatchData data, int position) {
            if (data == null) {
                return;
            }
            // Names pass through SubStringUtil.truncate with a limit of 4 for the league and 5 for
            // each team; matchTime is parsed to a long and formatted as "MM-dd HH:mm".
            String leagueName = data.getLeagueName();
            helper.setText(R.id.tv_league_name, SubStringUtil.truncate(leagueName, 4));
            helper.setText(R.id.tv_team_host, SubStringUtil.truncate(data.getHostTeamName(), 5));
            helper.setText(R.id.tv_team_guest, SubStringUtil.truncate(data.getGuestTeamName(), 5));
            helper.setText(R.id.tv_date, DateUtil.formatDate(StringParser.toLong(data.getMatchTime()), "MM-dd HH:mm"));

            // Status 2 or 3 shows the parsed host-guest score, e.g. "2-1", and hides "vs"; any
            // other status shows "vs" and hides the score. Both views are set each time because
            // rows are recycled.
            if (3 == data.getMatchStatus() || 2 == data.getMatchStatus()) {
                helper.setText(R.id.tv_score, StringParser.toInt(data.getHostTeamScore()) + "-" + StringParser.toInt(data.getGuestTeamScore()));
                helper.setVisibleGone(R.id.tv_score, true);
                helper.setVisibleGone(R.id.tv_vs, false);
            } else {
                helper.setText(R.id.tv_vs, "vs");
                helper.setVisibleGone(R.id.tv_score, false);
                helper.setVisibleGone(R.id.tv_vs, true);
            }
        }
    }

}
