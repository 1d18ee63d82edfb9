/*
 * Contract for one index sub-page: a history title, a raw list derived from a given list, data
 * wrapping delivered through an OnRxMainListener callback, an adapter built per match type, and
 * its index type.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.content.Context;

import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.match.score.adapter.IndexSubAdapter;

import java.util.List;

public interface IndexSubStrategy {
    String getIndexHistoryTitle();

    List<MatchIndex> getRawData(List<MatchIndex> list);

    void wrapData(List<MatchIndex> data, OnRxMainListener<List<MatchIndex>> listener);

    IndexSubAdapter getAdapter(Context context, int matchType);

    int getIndexType();
}
