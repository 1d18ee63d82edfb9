/*
 * Binds each HistoryHonor to a row with the tournament logo, the tournament name followed by how
 * many years it lists, and a nested vertical list of those years. The comma-separated years string
 * is split on every bind and regrouped three per row. A fresh
 * MatchLibTeamDetailInfoHisteryDialogSubAdapter is attached to the inner RecyclerView each time,
 * then given the grouped rows.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.HistoryHonor;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter<HistoryHonor, BaseViewHolder> {

    public MatchLibTeamDetailInfoHisteryDialogAdapter(@Nullable List<HistoryHonor> list) {
        super(R.layout.k_sb, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHonor item, int position) {
        // Each comma-separated piece counts as one year, so "2001, 2005, 2010" is shown as
        // "name-3".
        String strYears[] = item.getYears().split("\\,");
        ImgLoadUtil.loadImageNoTransition(mContext, item.getTournamentLogo(),(ImageView)helper.getView(R.id.iv_logo));
        ((TextView)helper.getView(R.id.tv_teamname)).setText(item.getTournamentName() + "-" + strYears.length);
        BaseQuickAdapter subAdpter = new MatchLibTeamDetailInfoHisteryDialogSubAdapter(null);
        RecyclerView recyclerView = helper.getView(R.id.rc_years);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(subAdpter);

        // 每行显示三个年份
        List<String[]> subDatas = new LinkedList<>();
        // Each row is a fixed three-slot array; unfilled trailing slots stay null.
        String currentStr[] = new String[3];
        for (int i = 0; i < strYears.length; i++) {
            // Spaces are stripped, so " 2005" after the split becomes "2005"; i % 3 picks the slot
            // within the current row.
            currentStr[i % 3] = strYears[i].replace(" " ,"");
            // The second test flushes a partly filled last row. For 4 years the rows are [a,b,c]
            // and [d,null,null]. A new array is allocated after each add so the stored rows never
            // share slots.
            if (i % 3 == 2 ||  i == strYears.length - 1)
            {
                subDatas.add(currentStr);
                currentStr = new String[3];
            }
        }

        subAdpter.setNewData(subDatas);
    }

}
