/*
 * Feeds a BaseTableAdapter table that sums up odds history: one header row whose column titles
 * depend on indexType, then one row per IndexHistoryTotal. Each body row shows a scope label and
 * two MultTextViews. The first holds win, draw and lose counts and the second their rates,
 * matching the header's three count columns and three rate columns after the company column. Data
 * arrives only through update, which swaps in the whole list and asks the table to re-bind.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexHistoryTotal;

import java.util.List;

public class IndexHistoryTotalAdapter extends BaseTableAdapter {

    private Context context;
    /**
     * Null until the first update; getCount and getItem treat that as an empty table.
     */
    private List<IndexHistoryTotal> list;

    /**
     * indexType picks the header titles in getHeadView.
     */
    private int matchType, indexType;

    public IndexHistoryTotalAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<IndexHistoryTotal> getData(){
        return list;
    }

    @Override
    public Object getItem(int position) {
        // When a list is present, an out-of-range position throws from List.get instead of
        // returning null.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            // A recycled header view is reused as it is, and only its texts are set again below.
            contentView = LayoutInflater.from(context).inflate(R.layout.k_fx, parent, false);
        }
        MultTextView multTextView = contentView.findViewById(R.id.mtv_text);
        if (indexType == 1) {
            // The company column is widened to IndexStrategy.dp_90 with dp_11 padding and a skin
            // colour; the other six cells use StyleString defaults. An indexType other than 1, 2,
            // 3 or 9 leaves whatever texts the view already had.
            multTextView.setTexts(new StyleString("公司").setWidth(IndexStrategy.dp_90).setColor(SkinCompatResources.getColor(context, R.color.skin_2c2a29_e6ffffff)).setPadding(IndexStrategy.dp_11),
                    new StyleString(StringChartEncrypt.win), new StyleString("走"), new StyleString(StringChartEncrypt
                            .loss),
                    new StyleString(StringChartEncrypt.win + "%"), new StyleString("走%"), new StyleString(StringChartEncrypt
                            .loss + "%"));
        } else if (indexType == 2) {
            multTextView.setTexts(new StyleString("公司").setWidth(IndexStrategy.dp_90).setColor(SkinCompatResources.getColor(context, R.color.skin_2c2a29_e6ffffff)).setPadding(IndexStrategy.dp_11),
                    new StyleString(StringChartEncrypt.BTTING_ITEM_WIN), new StyleString(StringChartEncrypt.BTTING_ITEM_DRAW),
                    new StyleString(StringChartEncrypt.BTTING_ITEM_LOSE), new StyleString(StringChartEncrypt
                            .BTTING_ITEM_WIN + "%"),
                    new StyleString(StringChartEncrypt.BTTING_ITEM_DRAW + "%"), new StyleString(StringChartEncrypt
                            .BTTING_ITEM_LOSE + "%"));
        } else if (indexType == 3) {
            // Types 3 and 9 set identical titles.
            multTextView.setTexts(new StyleString("公司").setWidth(IndexStrategy.dp_90).setColor(SkinCompatResources.getColor(context, R.color.skin_2c2a29_e6ffffff)).setPadding(IndexStrategy.dp_11),
                    new StyleString("大"), new StyleString("走"), new StyleString("小"),
                    new StyleString("大%"), new StyleString("走%"), new StyleString("小%"));
        } else if (indexType == 9) {
            multTextView.setTexts(new StyleString("公司").setWidth(IndexStrategy.dp_90).setColor(SkinCompatResources.getColor(context, R.color.skin_2c2a29_e6ffffff)).setPadding(IndexStrategy.dp_11),
                    new StyleString("大"), new StyleString("走"), new StyleString("小"),
                    new StyleString("大%"), new StyleString("走%"), new StyleString("小%"));
        }
        return contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        ViewHolder viewHolder = null;
        // Views are looked up once, when the row is inflated, and kept in a ViewHolder tag, so
        // recycled rows skip findViewById.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.k_61, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = contentView.findViewById(R.id.tv_name);
            viewHolder.multTextView1 = contentView.findViewById(R.id.mult_tv_01);
            viewHolder.multTextView2 = contentView.findViewById(R.id.mult_tv_02);
            // The rate row's default text colour is set only here because it stays on the view
            // when the view is recycled.
            viewHolder.multTextView2.setDefTextColorResId(R.color.skin_afafaf_66ffffff);
            viewHolder.ivBack = contentView.findViewById(R.id.iv_back);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // Odd positions get skin_F6F7F9 and even ones skin_ffffff. The colour is set on every bind
        // because a recycled view may come from a row of the other parity.
        if (position % 2 != 0) {
            contentView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            contentView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color
                    .skin_ffffff_05ffffff));
        }
        IndexHistoryTotal data = (IndexHistoryTotal) getItem(position);
        if (data != null) {
            // "1" shows the same-league label; any other value, null included, shows the all
            // label.
            viewHolder.textView.setText("1".equals(data.getIsSameLeague()) ? "同联赛" : "全部");
            viewHolder.multTextView1.setTexts(data.getWin(), data.getDraw(), data.getLose());
            viewHolder.multTextView2.setTexts(data.getWRate(), data.getDrawRate(), data.getLoseRate());
        }
        return contentView;
    }

    static class ViewHolder {
        TextView textView;
        MultTextView multTextView1, multTextView2;
        ImageView ivBack;
    }


    /**
     * Replaces the whole list after passing it through DefaultV.defaultIfNullList, then
     * notifyDataSetChanged asks the table to re-bind its header and rows.
     */
    public void update(List<IndexHistoryTotal> list) {
        this.list = DefaultV.defaultIfNullList(list);
        notifyDataSetChanged();
    }
}
