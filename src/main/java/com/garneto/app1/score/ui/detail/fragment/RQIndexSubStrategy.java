/*
 * Handles index type 1 in the same way as OZIndexSubStrategy: it supplies a YPanAdapter, strips
 * null and max, min and average summary rows from raw lists, and passes data through wrapData
 * unchanged. Its history title comes from a string resource and it has no average-row builder.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.content.Context;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.match.score.adapter.IndexSubAdapter;
import com.garneto.app1.score.ui.match.score.adapter.YPanAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RQIndexSubStrategy implements IndexSubStrategy {

    @Override
    public IndexSubAdapter getAdapter(Context context, int indexType) {
        // The adapter gets this strategy's own type, 1, as well as the caller's indexType.
        return new YPanAdapter(context, indexType, getIndexType());
    }

    @Override
    public List<MatchIndex> getRawData(List<MatchIndex> items) {
        // Copies into a new list before filtering, so the caller's list stays untouched; a null
        // input gives an empty list.
        List<MatchIndex> list = new ArrayList<>();

        if (items == null) {
            return list;
        }

        list.addAll(items);

        if (list.size() > 0) {
            Iterator<MatchIndex> iterator = list.iterator();
            while (iterator.hasNext()) {
                MatchIndex next = iterator.next();
                if (next == null || next.isMaxBookId() || next.isMinBookId() || next.isAvgBookId()) {
                    iterator.remove();
                }
            }
        }

        return list;
    }

    @Override
    public String getIndexHistoryTitle() {
        return AppUtils.getString2(R.string.k_y3);
    }

    @Override
    public int getIndexType() {
        return 1;
    }

    @Override
    public void wrapData(List<MatchIndex> list, OnRxMainListener<List<MatchIndex>> callback) {
        // A null callback is ignored; otherwise the list is handed back synchronously without
        // changes.
        if (callback == null) {
            return;
        }

        callback.onMainThread(list);
    }
}
