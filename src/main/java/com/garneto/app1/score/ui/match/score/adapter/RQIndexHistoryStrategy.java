/*
 * Supplies the handicap (rang_q) flavour of the index-history screen. A recycler id is turned into
 * an IndexHistoryRQAdapter, and win/draw/lose counts become three summary labels. It also gives
 * the fixed name and title strings, and inflates the header row that sits above the list.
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
import com.garneto.app1.score.ui.detail.adapter.IndexHistoryRQAdapter;

public class RQIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int whichRV) {
        // A new adapter is built on every call, and whichRV is passed through unchanged.
        BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> adapter = new IndexHistoryRQAdapter(whichRV);

        return adapter;
    }

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        // With null data all three entries stay null, so the caller gets an array of three nulls
        // rather than a null array.
        String tv1 = null;
        String tv2 = null;
        String tv3 = null;

        if (data != null) {
            // Each count is joined to its suffix; for example, a win count of 3 gives "3" followed
            // by StringChartEncrypt.win.
            tv1 = data.getWin() + StringChartEncrypt.win;
            tv2 = data.getDraw() + "走";
            tv3 = data.getLose() + StringChartEncrypt.loss;
        }

        // The order is fixed as win, draw, lose, and callers index the array by that position.
        String[] tvSet = {tv1, tv2, tv3};
        return tvSet;
    }

    @Override
    public String getName() {
        return StringChartEncrypt.rang_q;
    }

    @Override
    public String getTitle() {
        return "历史相同" + StringChartEncrypt.rang_q;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int whichRV) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.k_a2, parent, false);
        TextView tvCenter = v.findViewById(R.id.tv_center);
        TextView tvPK = v.findViewById(R.id.tv_pk);

        // The tv_pk column shows the rang_q_zh_p label, and tv_center shows a fixed
        // host/score/guest heading.
        tvPK.setText(StringChartEncrypt.rang_q_zh_p);
        tvCenter.setText("主队 比分 客队");

        return v;
    }

}
