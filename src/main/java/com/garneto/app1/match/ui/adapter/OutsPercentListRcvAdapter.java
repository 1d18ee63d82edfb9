/*
 * Binds option rows comparing two teams. Each row has a name, a PercentLayout bar colored from the
 * team colors, and a label on each side. setParams fills the four color fields, so it must run
 * before rows are bound; until then every color is 0. With showPercent off, the labels show the
 * raw percent strings. With it on, they show each side's share of the two values combined.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.OptionPercent;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.match.widget.PercentLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OutsPercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {

    private int leftStartColor;
    private int leftEndColor;

    private int rightStartColor;
    private int rightEndColor;

    private boolean showPercent;

    public OutsPercentListRcvAdapter(List<OptionPercent> data) {
        super(R.layout.x_i, data);
    }

    /**
     * MatchUtil maps the match type and each team id to a tag color, used as the bar's start
     * color, and a text color, used as its end color.
     */
    public void setParams(int matchType, int leftTeam, int rightTeam) {
        leftStartColor = MatchUtil.getTeamTagColor(matchType, leftTeam);
        leftEndColor = MatchUtil.getTeamTextColor(matchType, leftTeam);
        rightStartColor = MatchUtil.getTeamTagColor(matchType, rightTeam);
        rightEndColor = MatchUtil.getTeamTextColor(matchType, rightTeam);
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(R.id.tv_percent_center, item.getName());


        PercentLayout percentLayout = helper.getView(R.id.layout_percent);
        percentLayout.setLeftColors(leftStartColor, leftEndColor);
        percentLayout.setRightColors(rightStartColor, rightEndColor);
        percentLayout.setPercents(item.getPercentA(), item.getPercentB());


        // Both strings are parsed to floats here; these numbers are used only when showPercent is
        // set.
        float homeValue = StringParser.parseFloat(item.getPercentA());
        float awayValue = StringParser.parseFloat(item.getPercentB());
        String homePercent = "0%";
        String awayPercent = "0%";
        if (showPercent) {
            float total = homeValue + awayValue;
            // A total of zero would make the division impossible, so both sides show "0%".
            if (total == 0) {
                homePercent = "0%";
                awayPercent = "0%";
            } else {
                // 主队占比
                homePercent = ArithUtil.mul(ArithUtil.div(homeValue, total, 2), 100, 0) + "%";
                // 客队占比
                awayPercent = ArithUtil.mul(ArithUtil.div(awayValue, total, 2), 100, 0) + "%";
            }
        } else {
            // The raw strings are shown exactly as given, with no "%" added.
            homePercent = item.getPercentA();
            awayPercent = item.getPercentB();
        }
        helper.setText(R.id.tv_percent_left, homePercent);
        helper.setText(R.id.tv_percent_right, awayPercent);
    }
}
