/*
 * Binds standings made of group titles and group bodies. Each body row creates a new vertical
 * RecyclerView adapter over that group's stat list and promotion list, passing the adapter's
 * current floatTabType. The sub-adapter decides from that value whether rank colour flags are
 * drawn.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.api.data.ScoreDataBean;
import com.garneto.app1.score.R;

import java.util.List;

public class IntegralScoreAdapter extends BaseMultiItemQuickAdapter<ScoreData, BaseViewHolder> {
    /**
     * Read every time a body row binds; a change made through setFloatTabType only reaches rows
     * bound after it, such as after a notify call.
     */
    private int floatTabType;

    public IntegralScoreAdapter(List<ScoreData> data) {
        super(data);
        addItemType(1, R.layout.k_3f);//分组标题
        addItemType(2, R.layout.k_34);//积分列表
    }


    @Override
    protected void convert(BaseViewHolder helper, ScoreData item, int position) {
        // Both lists are read for every item but used only by type 2 rows.
        List<Promotion> promotions = item.getPromotions();
        List<ScoreDataBean> stats = item.getStat();
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_integral_title_match_type, item.getGroupName());
        } else if (item.getItemType() == 2) {
            //积分列表
            RecyclerView rcvIntegralSub = helper.getView(R.id.rcv_integral_sub);
            // A new layout manager and a new sub-adapter are set on each bind, so a recycled row
            // never keeps the previous group's list.
            rcvIntegralSub.setLayoutManager(new LinearLayoutManager(mContext));
            rcvIntegralSub.setAdapter(new IntegralScoreSubAdapter(stats, promotions, floatTabType));
        }
    }

    public int getFloatTabType() {
        return floatTabType;
    }

    public void setFloatTabType(int floatTabType) {
        this.floatTabType = floatTabType;
    }
}
