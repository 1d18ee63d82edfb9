/*
 * Shows a side-by-side comparison of basketball team statistics, with the guest team on the left
 * and the host team on the right. initView binds one ComparedView per statistic and setData fills
 * every row from a BasketballStatic, so setData must only be called after initView has run. The
 * season argument stored by newInstance is read back in initData, and any positive value switches
 * the page to the empty state instead.
 */
package com.garneto.app1.score.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.ComparedView;

/**
 * desc : 篮球技术统计
 */
public class BasketballTechnicalStatisticsFragment extends BaseFragment {

    /**
     * Returned by getPlaceholderView and null until initView binds it.
     */
    private PlaceholderView holderView;
    /**
     * Each ComparedView field is bound in initView and written in setData, so adding a row needs
     * both a findView call and a matching block in setData.
     */
    private ComparedView comparedScore;
    private ComparedView comparedShoot;
    private ComparedView comparedFieldGoal;
    private ComparedView comparedThreePoints;
    private ComparedView comparedHitThreePoints;
    private ComparedView comparedPenalty;
    private ComparedView comparedFreeGoal;
    private ComparedView comparedTimePossession;
    private ComparedView comparedRebound;
    private ComparedView comparedOffensiveRebound;
    private ComparedView comparedDefensiveRebound;
    private ComparedView comparedAssists;
    private ComparedView comparedSteal;
    private ComparedView comparedCap;
    private ComparedView comparedMistake;

    /**
     * The "season" key must match the key read in initData.
     */
    public static BasketballTechnicalStatisticsFragment newInstance(int season) {
        BasketballTechnicalStatisticsFragment fragment = new BasketballTechnicalStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("season", season);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the empty page with a fixed string resource as its message.
     */
    private void setEmpty() {
        showPageEmpty(AppUtils.getString(R.string.u_z));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_t2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return holderView;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {
        // With no arguments nothing happens. A missing key gives getInt 0, which is not positive,
        // so the page is left as it is. For example, season 3 shows the empty page and season 0
        // does not.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int seasonNumber = bundle.getInt("season");
            if (seasonNumber > 0) {
                setEmpty();
            }
        }

    }

    @Override
    protected void initView() {
        // The findView order does not matter; time of possession is bound last here although its
        // field is declared earlier.
        holderView = findView(R.id.placeholder);
        comparedScore = findView(R.id.compared_score);
        comparedShoot = findView(R.id.compared_shoot);
        comparedFieldGoal = findView(R.id.compared_field_goal);
        comparedThreePoints = findView(R.id.compared_three_points);
        comparedHitThreePoints = findView(R.id.compared_hit_three_points);
        comparedPenalty = findView(R.id.compared_penalty);
        comparedFreeGoal = findView(R.id.compared_free_goal);
        comparedRebound = findView(R.id.compared_rebound);
        comparedOffensiveRebound = findView(R.id.compared_rebound_offensive);
        comparedDefensiveRebound = findView(R.id.compared_rebound_defensive);
        comparedAssists = findView(R.id.compared_assists);
        comparedSteal = findView(R.id.compared_steal);
        comparedCap = findView(R.id.compared_cap);
        comparedMistake = findView(R.id.compared_mistake);
        comparedTimePossession = findView(R.id.compared_time_possession);
    }

    /**
     * The statistic must be non-null because every field is read directly. Each row gets a fresh
     * Model, so no two views share one instance.
     */
    public void setData(BasketballStatic statistic) {
        ComparedView.Model model;
        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_q);
        // Concatenating with an empty string turns the number into its label, so a guestPoint of
        // 98 gives the text "98" and the value 98.
        model.leftText = "" + statistic.guestPoint;
        model.leftValue = statistic.guestPoint;
        model.rightText = "" + statistic.hostPoint;
        model.rightValue = statistic.hostPoint;
        comparedScore.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_3);
        model.leftValue = statistic.guestThrow;
        model.leftText = "" + statistic.guestThrow;
        model.rightValue = statistic.hostThrow;
        model.rightText = "" + statistic.hostThrow;
        comparedShoot.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_s);
        model.leftText = "" + statistic.guestThrowPoint;
        model.leftValue = statistic.guestThrowPoint;
        model.rightText = "" + statistic.hostThrowPoint;
        model.rightValue = statistic.hostThrowPoint;
        comparedFieldGoal.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_b);
        // The text here comes from calling toString on the getter's result, so getGuestThrPnt and
        // getHostThrPnt must return non-null values when this runs.
        model.leftText = statistic.getGuestThrPnt().toString();
        model.leftValue = statistic.getGuestThrPnt();
        model.rightText = statistic.getHostThrPnt().toString();
        model.rightValue = statistic.getHostThrPnt();
        comparedThreePoints.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_d);
        model.leftText = "" + statistic.guestThrPntMade;
        model.leftValue = statistic.guestThrPntMade;
        model.rightText = "" + statistic.hostThrPntMade;
        model.rightValue = statistic.hostThrPntMade;
        comparedHitThreePoints.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_a);
        // Built like the three-point row: the penalty getters are converted with toString, so they
        // must also return non-null values.
        model.leftText = statistic.getGuestPnlty().toString();
        model.leftValue = statistic.getGuestPnlty();
        model.rightText = statistic.getHostPnlty().toString();
        model.rightValue = statistic.getHostPnlty();
        comparedPenalty.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_8);
        model.leftText = "" + statistic.guestPnltyPoint;
        model.leftValue = statistic.guestPnltyPoint;
        model.rightText = "" + statistic.hostPnltyPoint;
        model.rightValue = statistic.hostPnltyPoint;
        comparedFreeGoal.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_f);
        model.leftText = "" + statistic.guestRbnd;
        model.leftValue = statistic.guestRbnd;
        model.rightText = "" + statistic.hostRbnd;
        model.rightValue = statistic.hostRbnd;
        comparedRebound.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_o);
        model.leftText = "" + statistic.guestOffensiveRebound;
        model.leftValue = statistic.guestOffensiveRebound;
        model.rightText = "" + statistic.hostOffensiveRebound;
        model.rightValue = statistic.hostOffensiveRebound;
        comparedOffensiveRebound.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_4);
        model.leftText = "" + statistic.guestDefensiveRebound;
        model.leftValue = statistic.guestDefensiveRebound;
        model.rightText = "" + statistic.hostDefensiveRebound;
        model.rightValue = statistic.hostDefensiveRebound;
        comparedDefensiveRebound.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_6);
        model.leftText = "" + statistic.guestAssist;
        model.leftValue = statistic.guestAssist;
        model.rightText = "" + statistic.hostAssist;
        model.rightValue = statistic.hostAssist;
        comparedAssists.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_v);
        model.leftText = "" + statistic.guestSteal;
        model.leftValue = statistic.guestSteal;
        model.rightText = "" + statistic.hostSteal;
        model.rightValue = statistic.hostSteal;
        comparedSteal.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_5);
        model.leftText = "" + statistic.guestBlckSht;
        model.leftValue = statistic.guestBlckSht;
        model.rightText = "" + statistic.hostBlckSht;
        model.rightValue = statistic.hostBlckSht;
        comparedCap.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.b_l);
        model.leftText = "" + statistic.guestTurnover;
        model.leftValue = statistic.guestTurnover;
        model.rightText = "" + statistic.hostTurnover;
        model.rightValue = statistic.hostTurnover;
        comparedMistake.setData(model);

        model = new ComparedView.Model();
        model.middleText = AppUtils.getString(R.string.t_x);
        // Only the text gets a percent sign; the bar value stays raw. A guestPossessionRate of 52
        // gives the text "52%" and the value 52.
        model.leftText = "" + statistic.guestPossessionRate + "%";
        model.leftValue = statistic.guestPossessionRate;
        model.rightText = "" + statistic.hostPossessionRate + "%";
        model.rightValue = statistic.hostPossessionRate;
        comparedTimePossession.setData(model);
    }

}
