/*
 * Binds a grouped points table where each IntegralBean picks its layout by item type. Type 1 is a
 * group title in k_o1 and type 2 a plain team row in k_ox; any other type takes the ranked-row
 * path, written for type 3 and k_o2. Ranked rows set the rank flag, row background and rank text
 * before setItemData fills in the team name, match figures, points and logo. All of this runs
 * inside a try that only prints failures.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.IntegralUseData;
import com.garneto.app1.score.R;

import java.util.List;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> {

    public IntegralAdapter(List<IntegralUseData.IntegralBean> list) {
        super(list);
        addItemType(1, R.layout.k_o1);
        addItemType(2, R.layout.k_ox);
        addItemType(3, R.layout.k_o2);
    }

    /**
     * The null check covers layouts without the long-name marker. Where the marker exists, names
     * longer than seven characters show it, with e_lm or e_lz chosen by whether bgColor is empty.
     */
    private void setItemData(BaseViewHolder helper, IntegralUseData.IntegralBean item) {
        if (helper.getView(R.id.iv_team_name_length) != null) {
            helper.setVisible(R.id.iv_team_name_length, item.getTeamName().length() > 7);
            if (item.getTeamName().length() > 7) {
                helper.setBackgroundRes(R.id.iv_team_name_length, TextUtils.isEmpty(item.getBgColor()) ?
                        R.drawable.e_lm : R.drawable.e_lz);
            }
        }
        // The chained calls work because each setText returns the same helper.
        helper.setText(R.id.tv_integral_team, item.getTeamName())
                .setText(R.id.tv_integral_math, item.getMath())
                .setText(R.id.tv_integral_lose, item.getWinType())
                .setText(R.id.tv_integral_win, item.getLose())
                .setText(R.id.tv_win_num, item.getWinNum())
                .setText(R.id.tv_integral_integral, item.getIntegral());
        ImageView imgView = helper.getView(R.id.iv_team_logo);
        if (item.getTeamLogo() != null) {
            Glide.with(mContext).load(item.getTeamLogo()).placeholder(R.drawable.e_mf).into(imgView);
        } else {
            Glide.with(mContext).clear(imgView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralUseData.IntegralBean item, int position) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_group, item.getTitle());
        } else if (item.getItemType() == 2) {
            helper.setText(R.id.tv_integral_rank, item.getRank());
            setItemData(helper, item);
        } else {
            try {
                // 前6名显示排名标记，第4至6名的标记为蓝色
                View mView = helper.getView(R.id.rank_flag);
                // INVISIBLE keeps the flag's space, so unflagged rows stay aligned with flagged
                // ones.
                mView.setVisibility(position < 6 ? View.VISIBLE : View.INVISIBLE);
                if (position < 6 && position >= 3) {
                    mView.setBackgroundColor(Color.parseColor("#679dff"));
                } else if (position < 3) {
                    // k_o2's own flag colour, for a recycled row that showed the blue one.
                    mView.setBackgroundColor(Color.parseColor("#F2994A"));
                }
                TextView mTextView = helper.getView(R.id.tv_integral_rank);
                if (!TextUtils.isEmpty(item.getBgColor())) {
                    // bgColor must parse with Color.parseColor, for example "#ffeeee". A bad value
                    // throws, and the catch skips the rank and team data for this row.
                    helper.getView(R.id.rl_foot_item_layout).setBackgroundColor(Color.parseColor(item.getBgColor()));
                } else {
                    helper.getView(R.id.rl_foot_item_layout).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_959db0));
                mTextView.setText(item.getRank());
                setItemData(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
