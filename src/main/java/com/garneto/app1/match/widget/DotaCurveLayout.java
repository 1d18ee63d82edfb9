/*
 * Inflates a layout that shows the two teams' logos and names above a CurveView, and passes curve
 * data on to that view. setMatchInfo fills the team views and also gives both names to the curve.
 * setCurveData and resetCurve only delegate to the curve. Each call to the curve is skipped when
 * the curve view was not found in the inflated layout.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.dota.EconomicXp;

import java.util.List;

public class DotaCurveLayout extends LinearLayout {

    private ImageView hostLogoView;
    private TextView hostNameView;
    private ImageView awayLogoView;
    private TextView awayNameView;
    private CurveView curveView;

    public DotaCurveLayout(Context context) {
        super(context);
        initView();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. Inflating with this view as the root attaches the layout's
     * children directly, so the lookups below find them here.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.l_l, this);
        hostLogoView = findViewById(R.id.iv_host_team_logo);
        hostNameView = findViewById(R.id.tv_host_team_name);
        awayLogoView = findViewById(R.id.iv_away_team_logo);
        awayNameView = findViewById(R.id.tv_away_team_name);
        curveView = findViewById(R.id.cv_curve);
    }

    public void resetCurve() {
        if (curveView != null) {
            curveView.reset();
        }
    }

    public void setCurveData(List<EconomicXp> list) {
        if (curveView != null) {
            curveView.setDataList(list);
        }
    }

    /**
     * A null info leaves every view unchanged. The logo and name views are used without the null
     * check that curveView gets, so the inflated layout must contain them.
     */
    public void setMatchInfo(MatchInfo info) {
        if (info == null) {
            return;
        }
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), info.getHostLogo(), hostLogoView);
        hostNameView.setText(info.getHostName());
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), info.getAwayLogo(), awayLogoView);
        awayNameView.setText(info.getAwayName());
        if (curveView != null) {
            curveView.setTeamNames(info.getHostName(), info.getAwayName());
        }
    }

}
