/*
 * Describes one kind of odds history: its name and title, a header view and a row adapter (both
 * chosen by an int filter), and the text cells taken from an IndexHistoryData.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryItem;

public interface IndexHistoryStrategy {

    String getName();

    String getTitle();

    View getTitleView(Context context, ViewGroup parent, int filter);

    BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int filter);

    String[] getMultTV03(IndexHistoryData data);

}
