/*
 * Supplies what a history view needs from an IndexHistoryStrategy for the ou_p index kind: an
 * IndexHistoryEurAdapter for rows, three summary labels suffixed with the StringChartEncrypt win,
 * draw and lose item strings, a name and a title built on StringChartEncrypt.ou_p, and a header
 * inflated from k_ax. Every method is independent and stateless.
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
import com.garneto.app1.score.ui.detail.adapter.IndexHistoryEurAdapter;

public class EURIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type) {
        return new IndexHistoryEurAdapter(type);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData indexHistoryDataResult) {
        // The array always has three slots; null data leaves all of them null. Example: win 4,
        // draw 1, lose 2 gives the counts 4, 1 and 2, each followed by its StringChartEncrypt
        // label.
        String[] mutil= new String[3];
        if (indexHistoryDataResult != null) {
            mutil[0] = indexHistoryDataResult.getWin()+ StringChartEncrypt.BTTING_ITEM_WIN;
            mutil[1] = indexHistoryDataResult.getDraw()+ StringChartEncrypt.BTTING_ITEM_DRAW;
            mutil[2] = indexHistoryDataResult.getLose()+ StringChartEncrypt.BTTING_ITEM_LOSE;
        }
        return mutil;
    }

    @Override
    public String getName() {
        return StringChartEncrypt.ou_p;
    }

    @Override
    public String getTitle() {
        return "历史相同"+StringChartEncrypt.ou_p;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int hisType) {
        View headView = LayoutInflater.from(context).inflate(R.layout.k_ax, parent, false);

        TextView textView = headView.findViewById(R.id.tv_center);

        TextView tvCaiPi = headView.findViewById(R.id.tvOuP);
        // The tvOuP lookup is null-checked, so a layout without that view still works; tv_center
        // has no such check and must exist in k_ax.
        if (tvCaiPi != null) {
            tvCaiPi.setText(StringChartEncrypt.ou_p_zh_p);
        }
        textView.setText("主队 比分 客队");
        return headView;
    }
}
