/*
 * Builds a head-to-head header for two sides. It has a team row with logos and names, a player row
 * with avatars and names, a center table of four labelled rows with left and right text, and a
 * list area. Each setter fills one section on its own from its model object. setTeam and setCenter
 * hide their section when the model says it should not be shown. The list area uses whatever
 * adapter the caller passes in, and that adapter is kept so callers can get it back.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchDesc;
import com.garneto.app1.match.model.MatchDescRes;
import com.garneto.app1.match.model.MatchDescTeam;

public class DotaTeamHeaderLayout extends LinearLayout {

    private ConstraintLayout teamLayout;
    private ConstraintLayout centerLayout;

    private TextView leftTeamName;
    private TextView rightTeamName;
    private ImageView leftTeamLogo;
    private ImageView rightTeamLogo;

    private TextView leftPlayerName;
    private TextView rightPlayerName;
    private ImageView leftAvatar;
    private ImageView rightAvatar;

    private TextView leftDesc0;
    private TextView leftDesc1;
    private TextView leftDesc2;
    private TextView leftDesc3;
    private TextView rightDesc0;
    private TextView rightDesc1;
    private TextView rightDesc2;
    private TextView rightDesc3;

    private RecyclerView percentRcv;
    private BaseQuickAdapter percentAdapter;

    public DotaTeamHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. The four center labels are fixed text set once here, so later
     * calls change only the left and right cells. The center TextViews are used without null
     * checks, so the layout must contain them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.l_i, this);
        teamLayout = findViewById(R.id.cl_match_team);
        centerLayout = findViewById(R.id.cl_match_center);

        leftTeamLogo = findViewById(R.id.iv_left_team_logo);
        leftTeamName = findViewById(R.id.tv_left_team_name);
        rightTeamLogo = findViewById(R.id.iv_right_team_logo);
        rightTeamName = findViewById(R.id.tv_right_team_name);

        leftAvatar = findViewById(R.id.iv_left_avatar);
        leftPlayerName = findViewById(R.id.tv_left_player_name);
        rightAvatar = findViewById(R.id.iv_right_avatar);
        rightPlayerName = findViewById(R.id.tv_right_player_name);

        TextView center0 = findViewById(R.id.tv_center_0);
        TextView center1 = findViewById(R.id.tv_center_1);
        TextView center2 = findViewById(R.id.tv_center_2);
        TextView center3 = findViewById(R.id.tv_center_3);

        leftDesc0 = findViewById(R.id.tv_left_0);
        leftDesc1 = findViewById(R.id.tv_left_1);
        leftDesc2 = findViewById(R.id.tv_left_2);
        leftDesc3 = findViewById(R.id.tv_left_3);
        rightDesc0 = findViewById(R.id.tv_right_0);
        rightDesc1 = findViewById(R.id.tv_right_1);
        rightDesc2 = findViewById(R.id.tv_right_2);
        rightDesc3 = findViewById(R.id.tv_right_3);

        percentRcv = findViewById(R.id.rcv_percent);

        center0.setText("战队简称");
        center1.setText("战队全称");
        center2.setText("所在地区");
        center3.setText("所在赛区");
    }

    /**
     * Returns null until setPercentAdapter has accepted an adapter.
     */
    public BaseQuickAdapter getPercentRcvAdapter() {
        return percentAdapter;
    }


    /*---------------------- set ----------------------*/

    public void setCenter(MatchDescRes mdr) {
        // Returns before changing visibility when either is null, so the section keeps its earlier
        // state and text.
        if (mdr == null || centerLayout == null) {
            return;
        }
        if (!mdr.isShowCenter()) {
            centerLayout.setVisibility(View.GONE);
            return;
        }

        centerLayout.setVisibility(View.VISIBLE);
        MatchDesc host = mdr.getHost();
        MatchDesc away = mdr.getAway();
        // A missing side falls back to a default-constructed MatchDesc, so its four cells are
        // still overwritten and do not keep earlier text.
        if (host == null) {
            host = new MatchDesc();
        }
        if (away == null) {
            away = new MatchDesc();
        }
        leftDesc0.setText(host.getDesc0());
        leftDesc1.setText(host.getDesc1());
        leftDesc2.setText(host.getDesc2());
        leftDesc3.setText(host.getDesc3());
        rightDesc0.setText(away.getDesc0());
        rightDesc1.setText(away.getDesc1());
        rightDesc2.setText(away.getDesc2());
        rightDesc3.setText(away.getDesc3());
    }

    /**
     * A null adapter or a missing list is ignored, and any earlier adapter stays in place.
     * Otherwise this shows the list, stores the adapter for getPercentRcvAdapter and gives the
     * list a new vertical LinearLayoutManager on every call.
     */
    public void setPercentAdapter(BaseQuickAdapter baseQuickAdapter) {
        if (percentRcv == null || baseQuickAdapter == null) {
            return;
        }
        percentRcv.setVisibility(View.VISIBLE);
        percentAdapter = baseQuickAdapter;
        percentRcv.setAdapter(percentAdapter);
        percentRcv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Reads the same left and right URL and name fields as setTeam, but fills the avatar and
     * player-name views. Only leftPlayerName is checked, so the other three views must exist. This
     * row has no visibility toggle.
     */
    public void setPlayer(MatchDescTeam mdt) {
        if (mdt == null || leftPlayerName == null) {
            return;
        }
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), mdt.getLeftUrl(), leftAvatar);
        leftPlayerName.setText(mdt.getLeftName());
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), mdt.getRightUrl(), rightAvatar);
        rightPlayerName.setText(mdt.getRightName());
    }

    /**
     * When the model says not to show the team row, the row is hidden and its views keep their old
     * content. Otherwise the row is made visible and filled again.
     */
    public void setTeam(MatchDescTeam mdt) {
        if (teamLayout == null || mdt == null) {
            return;
        }
        if (!mdt.isShowTeam()) {
            teamLayout.setVisibility(View.GONE);
            return;
        }

        teamLayout.setVisibility(View.VISIBLE);
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), mdt.getLeftUrl(), leftTeamLogo);
        leftTeamName.setText(mdt.getLeftName());
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), mdt.getRightUrl(), rightTeamLogo);
        rightTeamName.setText(mdt.getRightName());
    }

}
