/*
 * Base type for RecyclerView adapters that show match index details. Its update, getData and
 * updateStrategy hooks do nothing or return null here, so a subclass that overrides them supplies
 * the real behaviour.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.match.score.adapter.IndexDetailStrategy;

import java.util.List;

public abstract class BaseIndexDetailAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * This class never sets context, so a subclass must assign it before using it.
     */
    protected Context context;

    public BaseIndexDetailAdapter() {
    }

    public void update(List<MatchIndex> list) {
    }

    public List<MatchIndex> getData() {
        return null;
    }

    public void updateStrategy(IndexDetailStrategy indexStrategy) {
    }
    
}
