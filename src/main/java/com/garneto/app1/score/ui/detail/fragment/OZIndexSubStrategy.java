/*
 * Handles index type 2: it supplies a EuropeanIndexAdpater, strips null and max, min and average
 * summary rows from raw lists, and passes data through wrapData unchanged and synchronously. It
 * can also build one average row from the six opening and current values of a list of items.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.content.Context;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.match.score.adapter.EuropeanIndexAdpater;
import com.garneto.app1.score.ui.match.score.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OZIndexSubStrategy implements IndexSubStrategy {

    @Override
    public IndexSubAdapter getAdapter(Context context, int indexType) {
        return new EuropeanIndexAdpater(context, indexType);
    }

    /**
     * Each of the six string fields is parsed, summed and divided by items.size(), then formatted
     * to two decimals; e.g. Type1 values "2.10" and "1.90" give 4.0 / 2, written "2.00". Null
     * entries add nothing to the sums but still count in the divisor. A null or empty list yields
     * a blank MatchIndex. The result is named from a string resource and flagged as major.
     */
    public MatchIndex getAvgData(List<MatchIndex> items) {
        if (items == null || items.isEmpty()) {
            return new MatchIndex();
        }

        float type1_value0 = 0f;
        float typex_value0 = 0f;
        float type2_value0 = 0f;
        float type1_value = 0f;
        float typex_value = 0f;
        float type2_value = 0f;

        for (int i = 0; i < items.size(); i++) {
            MatchIndex index = items.get(i);
            if (index == null) {
                continue;
            }

            type1_value0 += toFloat(index.getValue0ForType1());
            typex_value0 += toFloat(index.getValue0ForTypeX());
            type2_value0 += toFloat(index.getValue0ForType2());

            type1_value += toFloat(index.getValueForType1());
            typex_value += toFloat(index.getValueForTypeX());
            type2_value += toFloat(index.getValueForType2());
        }

        MatchIndex matchIndex = new MatchIndex();
        matchIndex.setBookName(AppUtils.getString2(R.string.k_y6));
        matchIndex.setMajorFlag(true);

        int size = items.size();

        matchIndex.setValue0ForType1(String.format("%.2f", div(type1_value0, size)));
        matchIndex.setValue0ForTypeX(String.format("%.2f", div(typex_value0, size)));
        matchIndex.setValue0ForType2(String.format("%.2f", div(type2_value0, size)));
        matchIndex.setValueForType1(String.format("%.2f", div(type1_value, size)));
        matchIndex.setValueForTypeX(String.format("%.2f", div(typex_value, size)));
        matchIndex.setValueForType2(String.format("%.2f", div(type2_value, size)));

        return matchIndex;
    }

    /**
     * A null or non-numeric value throws inside valueOf; the trace is printed and the value counts
     * as 0.
     */
    private float toFloat(String value) {
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The empty check in getAvgData means the divisor is at least 1 when this is called from
     * there.
     */
    private float div(float value1, int value2) {
        return value1 / value2;
    }

    @Override
    public List<MatchIndex> getRawData(List<MatchIndex> items) {
        // Works on a new list, so the caller's list is never modified.
        List<MatchIndex> list = new ArrayList<>();

        if (items == null) {
            return list;
        }

        list.addAll(items);

        if (list.size() > 0) {
            Iterator<MatchIndex> iterator = list.iterator();
            while (iterator.hasNext()) {
                MatchIndex next = iterator.next();
                if (next == null || next.isMaxBookId() || next.isAvgBookId() || next.isMinBookId()) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    @Override
    public String getIndexHistoryTitle() {
        // A fixed literal, unlike RQIndexSubStrategy, which reads its title from a string
        // resource.
        return "历史同赔";
    }

    @Override
    public int getIndexType() {
        // Type 2 identifies this strategy; RQIndexSubStrategy uses 1.
        return 2;
    }

    @Override
    public void wrapData(List<MatchIndex> list, OnRxMainListener<List<MatchIndex>> callback) {
        // With a null callback nothing happens; otherwise the same list is delivered at once on
        // the calling thread.
        if (callback == null) {
            return;
        }

        callback.onMainThread(list);
    }
}
