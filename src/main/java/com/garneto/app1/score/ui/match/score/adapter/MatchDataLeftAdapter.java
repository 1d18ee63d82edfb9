/*
 * Binds the fixed left column of a data table, made of header rows and team-name rows. Body rows
 * show their adapter position as the rank and the team name. Tapping a body row opens the team
 * detail route with sport id 1 and the team id as a string.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.score.R;

import java.util.LinkedList;

/**
 * 数据库列表
 */
public class MatchDataLeftAdapter extends BaseMultiItemQuickAdapter<MatchLibData, BaseViewHolder> {

    public MatchDataLeftAdapter() {
        // Starts empty; rows are added later through the base adapter's data methods.
        super(new LinkedList<>());
        addItemType(1, R.layout.k_se);//左头
        addItemType(2, R.layout.k_sm);//左身
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibData item, int position) {
        if (item == null) {
            return;
        }

        LinearLayout layoutContainer = helper.getView(R.id.layout_container);
        if (item.getItemType() == 2) {
            // The rank is the adapter position, so header rows count too: with one header at
            // position 0, the first team shows 1.
            helper.setText(R.id.rank, "" + position);
            helper.setText(R.id.name, item.getName());
            // The ids go in as an int and a String here, while the other adapters put them in with
            // withSerializable.
            layoutContainer.setOnClickListener(v ->
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withInt("sportId", 1)
                            .withString("teamId", item.getTeamId())
                            .navigation(mContext));
        }
    }

}
