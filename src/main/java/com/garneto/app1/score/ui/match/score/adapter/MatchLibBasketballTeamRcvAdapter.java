package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.score.R;

import java.util.List;

/**
 * The basketball best-of ranking: rows as in the football one, with as many data cells as the
 * chosen statistic has columns, and team rows opening the basketball team page.
 */
public class MatchLibBasketballTeamRcvAdapter extends MatchLibTeamRcvAdapter {

    private final int type;

    public MatchLibBasketballTeamRcvAdapter(Context context, List<MatchLibBest> data, int type, int column) {
        super(context, data, type);
        this.type = type;
        setColumn(column);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibBest item, int position) {
        super.convert(helper, item, position);
        if (type == 1) {
            helper.getView(R.id.fl_body).setOnClickListener(view -> ARouter.getInstance()
                    .build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", 2)
                    .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                    .navigation(mContext));
        }
    }
}
