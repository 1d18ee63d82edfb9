package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MatchInfoBean;
import com.garneto.app1.material.model.entity.MaterialConfigUtil;
import com.garneto.app1.material.model.entity.MaterialOddViewModel;
import com.garneto.app1.material.model.entity.MaterialPublishMatchViewModel;
import com.garneto.app1.material.model.entity.MtlBallType;
import com.garneto.app1.material.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of the publish screen: the match header, its play types as tabs and the odds of the
 * chosen play in a MaterialOddView. The bound model receives the chosen play type, its odds
 * (playOdd) and the picked options (selectOdd); the screen reads them back through getData.
 * Plays are the odds of types "1", "2" and "3" and, as play "5", the first lottery odds.
 */
public class MaterialPublishMatchView extends LinearLayout {

    private TextView tvLeagueName;
    private TextView tvMatchTime;
    private TextView tvHostTeam;
    private TextView tvGuestTeam;
    private LinearLayout layoutPlay;
    private MaterialOddView oddView;

    private MaterialPublishMatchViewModel data;
    private boolean hasMultiMatches;
    private final List<String> playTypes = new ArrayList<>();
    private final List<OddInfoBean> playOdds = new ArrayList<>();

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_material_publish_match, this, true);
        tvLeagueName = findViewById(R.id.tv_league_name);
        tvMatchTime = findViewById(R.id.tv_match_time);
        tvHostTeam = findViewById(R.id.tv_team_host);
        tvGuestTeam = findViewById(R.id.tv_team_guest);
        layoutPlay = findViewById(R.id.layout_container);
        oddView = findViewById(R.id.odd_view);
        oddView.setOnSelectListener(selectList -> {
            if (data != null) {
                data.setSelectOdd(selectList);
            }
        });
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    /**
     * Shows a match with its first play chosen and nothing picked. Ranks, when given, go before
     * the team names.
     */
    public void bindData(MaterialPublishMatchViewModel model, boolean hasMultiMatches, String hostTeamRank, String guestTeamRank) {
        this.data = model;
        this.hasMultiMatches = hasMultiMatches;
        MatchInfoBean match = model.getMatch();
        if (match != null) {
            tvLeagueName.setText(match.getLeagueName());
            tvMatchTime.setText(TimeUtil.formatTime(StringParser.parseLong(match.getMatchTime()), "MM-dd HH:mm"));
            tvHostTeam.setText(TextUtils.isEmpty(hostTeamRank) ? match.getHostTeamName() : "[" + hostTeamRank + "]" + match.getHostTeamName());
            tvGuestTeam.setText(TextUtils.isEmpty(guestTeamRank) ? match.getGuestTeamName() : "[" + guestTeamRank + "]" + match.getGuestTeamName());
        }
        bindPlays(model, "");
    }

    /**
     * Takes the match's new odds after the server refused a publish because they changed. The
     * chosen play stays while it is still offered; the picks are cleared, so the user picks again
     * on the new odds.
     */
    public void bindChangeData(MaterialPublishMatchViewModel model, boolean hasMultiMatches) {
        String playType = data != null ? data.getPlayType() : "";
        this.data = model;
        this.hasMultiMatches = hasMultiMatches;
        bindPlays(model, playType);
    }

    private void bindPlays(MaterialPublishMatchViewModel model, String keepPlayType) {
        playTypes.clear();
        playOdds.clear();
        layoutPlay.removeAllViews();
        List<OddInfoBean> ods = model.getOds();
        if (ods != null) {
            for (OddInfoBean odd : ods) {
                if (odd != null && ("1".equals(odd.getTypeId()) || "2".equals(odd.getTypeId()) || "3".equals(odd.getTypeId()))) {
                    addPlay(odd.getTypeId(), odd, model);
                }
            }
        }
        List<OddInfoBean> jcOds = model.getJcOds();
        if (jcOds != null && !jcOds.isEmpty() && jcOds.get(0) != null) {
            addPlay("5", jcOds.get(0), model);
        }
        if (playTypes.isEmpty()) {
            oddView.setVisibility(GONE);
            return;
        }
        oddView.setVisibility(VISIBLE);
        int index = playTypes.indexOf(keepPlayType);
        selectPlay(Math.max(index, 0));
    }

    private void addPlay(String playType, OddInfoBean odd, MaterialPublishMatchViewModel model) {
        boolean basketball = model.getMatch() != null && "2".equals(model.getMatch().getSportType());
        TextView tab = new TextView(getContext());
        tab.setText(basketball ? MaterialConfigUtil.getBasketballPlayTypeStr(playType) : MaterialConfigUtil.getPlayTypeStr(playType));
        int padding = (int) getResources().getDimension(R.dimen.dp_12);
        tab.setPadding(padding, padding / 2, padding, padding / 2);
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.color_theme_color), ContextCompat.getColor(getContext(), R.color.color_999999)}));
        int index = playTypes.size();
        tab.setOnClickListener(v -> selectPlay(index));
        playTypes.add(playType);
        playOdds.add(odd);
        layoutPlay.addView(tab);
    }

    /**
     * The three-way plays ("2" and "5") take two picks on a single match; every other case takes
     * one. The middle option of the two-way plays is their line, hidden and not pickable.
     */
    private void selectPlay(int index) {
        for (int i = 0; i < layoutPlay.getChildCount(); i++) {
            layoutPlay.getChildAt(i).setSelected(i == index);
        }
        String playType = playTypes.get(index);
        OddInfoBean odd = playOdds.get(index);
        data.setPlayType(playType);
        data.setPlayOdd(odd);
        data.setSelectOdd(new ArrayList<>());

        boolean threeWay = "2".equals(playType) || "5".equals(playType);
        String first = "3".equals(playType) ? MtlBallType.HeadType.BIG : threeWay ? MtlBallType.HeadType.WIN : MtlBallType.HeadType.HOST;
        String last = "3".equals(playType) ? MtlBallType.HeadType.SMALL : threeWay ? MtlBallType.HeadType.LOSE : MtlBallType.HeadType.GEUST;
        List<MaterialOddViewModel> models = new ArrayList<>();
        models.add(new MaterialOddViewModel(0, first.trim(), odd.getValueForType1(), !TextUtils.isEmpty(odd.getValueForType1()), false, true));
        models.add(threeWay
                ? new MaterialOddViewModel(1, MtlBallType.HeadType.DRAW.trim(), odd.getValueForTypeX(), !TextUtils.isEmpty(odd.getValueForTypeX()), false, true)
                : new MaterialOddViewModel(1, "", odd.getOvalue(), false, false, false));
        models.add(new MaterialOddViewModel(2, last.trim(), odd.getValueForType2(), !TextUtils.isEmpty(odd.getValueForType2()), false, true));
        oddView.setModels(models, threeWay && !hasMultiMatches ? 2 : 1);
    }
}
