/*
 * Supplies what a history view needs from an IndexHistoryStrategy for the da_x index kind: an
 * IndexHistoryDXAdapter for rows, three summary labels built from the win, draw and lose counts, a
 * name and a title built on StringChartEncrypt.da_x, and a header view. Every method is
 * independent and keeps no state, so callers may use them in any order.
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

public class DXIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type) {
        return new IndexHistoryDXAdapter(type);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData indexHistoryDataResult) {
        // The array always has three slots; when the data is null all three stay null, so callers
        // must handle null entries. Example: win 5, draw 2, lose 3 gives "5大", "2走", "3小".
        String[] mutil= new String[3];
        if (indexHistoryDataResult != null) {
            mutil[0] = indexHistoryDataResult.getWin()+"大";
            mutil[1] = indexHistoryDataResult.getDraw()+"走";
            mutil[2] = indexHistoryDataResult.getLose()+"小";
        }
        return mutil;
    }

    @Override
    public String getName() {
        return StringChartEncrypt.da_x;
    }

    @Override
    public String getTitle() {
        return "历史相同"+StringChartEncrypt.da_x;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int hisType) {
        // Inflating with attachToRoot false leaves adding the header to the caller; hisType is not
        // read.
        View headView = LayoutInflater.from(context).inflate(R.layout.k_a2, parent, false);

        TextView textView = headView.findViewById(R.id.tv_center);
        TextView tvCaiPi = headView.findViewById(R.id.tv_pk);
        tvCaiPi.setText(StringChartEncrypt.da_x_zh_p);
        textView.setText("主队 比分 客队");
        return headView;
    }
}
