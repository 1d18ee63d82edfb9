/*
 * Backs a BaseTableAdapter table with a list that update replaces. getCount, getItem and getView
 * read that list by position. A head view is always reported and is inflated only when none is
 * passed, while the empty view is inflated anew on each call.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball team technical statistics: per item the host value, the item's name and the guest
 * value, each value followed by its rate when there is one.
 */
public class TechnicalAdapter extends BaseTableAdapter {
    /**
     * Never null: update swaps a null list for a new empty one, so the readers below need no null
     * check.
     */
    private List<HotScoreBottomData> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across updates.
        return position;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View headView, ViewGroup parent) {
        // A head view that is passed in is reused as is; only a null one is inflated.
        if (headView == null) {
            headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technical_head, parent, false);
        }
        return headView;
    }

    /**
     * An empty value shows "-" and an empty rate adds nothing. For example, ("12","45%") gives
     * "12(45%)", ("","45%") gives "-(45%)", and ("12",null) gives "12".
     */
    private static String valueWithRate(String value, String rate) {
        String text = TextUtils.isEmpty(value) ? "-" : value;
        return TextUtils.isEmpty(rate) ? text : text + "(" + rate + ")";
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused, so all three texts and the background are set on every call
        // to overwrite the previous row.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technical, parent, false);
        }
        HotScoreBottomData item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_host)).setText(valueWithRate(item.getValue1(), item.getRate1()));
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getType() == null ? "" : item.getType());
        ((TextView) view.findViewById(R.id.tv_guest)).setText(valueWithRate(item.getValue2(), item.getRate2()));
        // Background alternates by position parity: even rows get the first colour and odd rows
        // the second.
        view.setBackgroundResource(position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_f6f7f9_14ffffff);
        return view;
    }

    /**
     * A null list empties the table.
     */
    public void update(List<HotScoreBottomData> list) {
        // The given list is kept, not copied, so later changes to it show up on the next refresh.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public View getEmptyView(View emptyView, ViewGroup parent) {
        // A new empty view is inflated on every call; the one passed in is ignored.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }
}
