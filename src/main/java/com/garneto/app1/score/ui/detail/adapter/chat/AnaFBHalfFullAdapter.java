package com.garneto.app1.score.ui.detail.adapter.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.score.R;

import java.util.List;

/**
 * Half-time/full-time results of the two teams' recent matches. A row of hostGuestType "3" only
 * heads the guest team's rows; every other row gives its name and the counts per combination:
 * nine for football (win, draw, lose at half time and at the end), four for basketball.
 */
public class AnaFBHalfFullAdapter extends BaseQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {

    private static final int[] IDS = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05, R.id.tv_06,
            R.id.tv_07, R.id.tv_08, R.id.tv_09};

    private final boolean isFootball;

    public AnaFBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootball) {
        super(R.layout.item_half_full, data);
        this.isFootball = isFootball;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {
        boolean title = "3".equals(item.getHostGuestType());
        helper.setText(R.id.tv_name, title ? "客队" : item.getName() == null ? "" : String.valueOf(item.getName()));
        Object[] values = isFootball
                ? new Object[]{item.getWinWin(), item.getWinDraw(), item.getWinLose(), item.getDrawWin(), item.getDrawDraw(),
                item.getDrawLose(), item.getLoseWin(), item.getLoseDraw(), item.getLoseLose()}
                : new Object[]{item.getWinWin(), item.getWinLose(), item.getLoseWin(), item.getLoseLose()};
        for (int i = 0; i < IDS.length; i++) {
            helper.setGone(IDS[i], i < values.length);
            if (i < values.length) {
                helper.setText(IDS[i], title || values[i] == null ? "" : String.valueOf(values[i]));
            }
        }
    }
}
