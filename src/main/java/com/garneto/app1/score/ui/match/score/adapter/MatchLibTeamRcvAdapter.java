/*
 * Ranking rows for a data library page, serving teams when type is 1 and players when type is 2.
 * Every row shows rank, logo, name and up to three value columns, whose visibility follows the
 * count set through setColumn. Team rows reuse the logo as the second icon and open the team
 * detail route through ARouter when fl_body is tapped. Player rows also show their team's logo and
 * name and open BasketBallPlayerDetailActivity when the whole row is tapped. Any other type fills
 * only the shared fields and sets no listener.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import java.util.List;

/**
 * 资料库页面 - 球队/球员排行适配器
 */
public class MatchLibTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder> {

    /**
     * Number of value columns shown, default 1. Values of 0 or less hide all three, and 3 or more
     * show all three.
     */
    private int column = 1;

    /**
     * Used for image loading, while mContext from the base class is used for navigation.
     */
    private Context context;
    // type = 1 球队排行
    // type = 2 球员排行
    private int type;
    public MatchLibTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type) {
        super(R.layout.k_d3, data);
        this.context = context;
        this.type = type;
    }

    /**
     * Only stores the count; rows already on screen change when they are next bound.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchLibBest item, int position) {
        helper.setText(R.id.tv_item_team_num, item.getRank());
        ImageView iv = helper.getView(R.id.iv_item_team_icon);
        ImgLoadUtil.loadImage(context, item.getLogo(), iv);
        helper.setText(R.id.tv_item_name, item.getName());
        // The container must hold at least three children, indexes 0 to 2, or getChildAt returns
        // null.
        ViewGroup tv_data = (LinearLayout) helper.getView(R.id.tv_data);
        // Each branch sets visibility both ways because row views are reused. With column 2,
        // children 0 and 1 show total and extraTotal and child 2 is gone.
        if (column >= 1) {
            tv_data.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView)tv_data.getChildAt(0)).setText(item.getTotal());
        } else {
            tv_data.getChildAt(0).setVisibility(View.GONE);
        }
        if (column >= 2) {
            tv_data.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView)tv_data.getChildAt(1)).setText(item.getExtraTotal());
        } else {
            tv_data.getChildAt(1).setVisibility(View.GONE);
        }
        if (column >= 3) {
            tv_data.getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView)tv_data.getChildAt(2)).setText(item.getThirdTotal());
        } else {
            tv_data.getChildAt(2).setVisibility(View.GONE);
        }

        if (type == 1) {
            ImageView iv_item_icon02 = helper.getView(R.id.iv_item_icon02);
            ImgLoadUtil.loadImage(context, item.getLogo(), iv_item_icon02);
            helper.setGone(R.id.llTeamInfoLayout, false);

            helper.getView(R.id.fl_body).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // sportId is fixed at 1, and teamId is parsed with Integer.parseInt, so a
                    // non-numeric id throws NumberFormatException when the row is tapped.
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                            .navigation(mContext);
                }
            });
        } else if (type == 2) {
            // 所属球队
            ImageView iv_item_icon01 = helper.getView(R.id.iv_item_icon01);
            ImgLoadUtil.loadImage(context, item.getTeamLogo(), iv_item_icon01);
            helper.setText(R.id.tv_item_name02, item.getTeamName());
            helper.setGone(R.id.llTeamInfoLayout, true);

            // 球员头像
            ImageView iv_item_icon02 = helper.getView(R.id.iv_item_icon02);
            ImgLoadUtil.loadImage(context, item.getLogo(), iv_item_icon02);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player id is passed with the flag false.
                    BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getTeamOrPlayerId()),false);
                }
            });
        }
    }
}
