/*
 * Supplies the list adapter, header view and labels for the corner-kick variant of a history
 * comparison screen. It reuses the adapter that the over/under view uses. It also turns an
 * IndexHistoryData tally into three summary strings, each ending in a fixed Chinese suffix.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryItem;
import com.garneto.app1.score.ui.detail.adapter.IndexHistoryDXAdapter;

public class JQIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int gType) {
        // 沿用大小球的列表样式
        return new IndexHistoryDXAdapter(gType);
    }


    @Override
    public String[] getMultTV03(IndexHistoryData item) {
        String[] tv;
        tv = new String[3];
        if (item != null) {
            tv[0] = item.getWin() + "大";
            tv[1] = item.getDraw() + "走";
            tv[2] = item.getLose() + "小";
        }
        return tv;
    }

    @Override
    public View getTitleView(Context context, ViewGroup mRecyclerView, int gType) {

        // Inflated with the RecyclerView as parent but not attached, so the caller decides where
        // the header goes.
        View view = LayoutInflater.from(context).inflate(R.layout.k_a2, mRecyclerView, false);
        TextView tvMiddle = view.findViewById(R.id.tv_center);

        TextView textView = view.findViewById(R.id.tv_pk);
        textView.setText(StringChartEncrypt.da_x_zh_p);
        tvMiddle.setText("主队 比分 客队");
        return view;
    }


    @Override
    public String getName() {
        return "角球";
    }

    @Override
    public String getTitle() {
        return "历史相同角球";
    }
}
