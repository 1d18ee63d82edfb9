/*
 * Binds the rows of a basketball standings list, choosing one of three row layouts by item type: a
 * group title, a column header row and a team row. The adapter's convert callback sends each item
 * to the header or team binder. The team binder draws the rank colour marker, the background, the
 * team logo, the win rate as a percentage and the stats columns, and sets a click that opens the
 * team detail route with sport id 2. Any exception while binding a team row is caught and logged
 * in convert.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.utils.NumberFormatUtil;
import com.garneto.app1.baselib.api.data.IntegralBasketballUseData;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class IntegralBasketAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {
    /**
     * Kept for ImgLoadUtil only; the skin colours and route navigation use the base adapter's
     * mContext.
     */
    private Context context;

    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data);
        this.context = context;
        // The numbers given to addItemType must match the values returned by each item's
        // getItemType(), which convert checks in the same way.
        addItemType(1, R.layout.k_o1);//分组标题
        addItemType(2, R.layout.k_oe);//列头
        addItemType(3, R.layout.k_om);//列内容
    }

    /**
     * Header rows reuse the team-row view ids, so the column titles come from the same getters:
     * the win column gets getWRateString() here, while team rows get a formatted getWRate().
     */
    private void setHeaderData(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
        helper.setText(R.id.tv_integral_rank, item.getRank())
                .setText(R.id.tv_integral_math, item.getMath());

        helper.setText(R.id.tv_integral_team, item.getTeamName())
                .setText(R.id.tv_integral_win, item.getWRateString())
                .setText(R.id.tv_integral_win_sl, item.getGameBehind())
                .setText(R.id.tv_integral_win_sc, item.getRecentTen())
                .setText(R.id.tv_integral_jk, item.getWinType());
    }

    private void setItemData(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
        TextView tvRank = helper.getView(R.id.tv_integral_rank);
        //上划排行
        if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {
            helper.setVisible(R.id.vColor, true);
            try {
                helper.getView(R.id.vColor).setBackgroundColor(Color.parseColor(item.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setVisible(R.id.vColor, false);
        }
        // 设置底色
        if (!TextUtils.isEmpty(item.getBgColor())) {
            helper.getView(R.id.rl_basket_item_layout).setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_f6f7f9_14ffffff));
        } else {
            helper.getView(R.id.rl_basket_item_layout).setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_ffffff_05ffffff));
        }


        tvRank.setText(item.getRank());//排行
        helper.setTextColor(R.id.tv_integral_win_sc,
                Color.parseColor(item.getGameBehind().equals("-") ? "#cbcbcb" : "#666666"));
        // The logo view is looked up first because the row may not contain it; a null view skips
        // the image load.
        if (helper.getView(R.id.iv_team_name_length) != null) {
            ImgLoadUtil.loadImage(context, item.getTeamLogo(), (ImageView) helper.getView(R.id.iv_team_name_length));
        }
        // The win text is the decimal rate turned into a percentage by NumberFormatUtil.
        helper.setText(R.id.tv_integral_win, NumberFormatUtil.formattedDecimalToPercentage1(item.getWRate()));
        helper.setTextColor(R.id.tv_integral_team,
                SkinCompatResources.getColor(mContext, R.color.color_2c2a29_e6ffffff));
        helper.setText(R.id.tv_integral_team, item.getTeamName())
                .setText(R.id.tv_integral_math, item.getMath())
                .setText(R.id.tv_integral_win_sl, item.getGameBehind())
                .setText(R.id.tv_integral_win_sc, item.getRecentTen())
                .setText(R.id.tv_integral_jk, item.getWinType());
        helper.getView(R.id.tv_integral_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(item.getTeamId()))
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // Type 1 fills only the group title, type 2 fills the header, and any other type is bound
        // as a team row.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_group, item.getTitle());
        } else if (item.getItemType() == 2) {
            setHeaderData(helper, item);
        } else {
            try {
                setItemData(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
