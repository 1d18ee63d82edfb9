/*
 * Backs a basketball point-difference table for BaseTableAdapter. It always supplies a header row,
 * seven text cells per data row split over two stripe containers, and an empty-state view. update
 * replaces the list and refreshes the table, treating a null list, or a list of only nulls, as
 * empty.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.BasketFenChaBean;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class BasKetFenChaAdapter extends BaseTableAdapter {
    /**
     * Holds null until update is first called, and getCount reports 0 while it does.
     */
    private List<BasketFenChaBean> list;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers of getItem get no data back. Row content is read directly from list inside
        // getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View headView, ViewGroup parent) {
        if (headView == null) {
            // The header is inflated once and then reused whenever the table passes back an
            // existing view.
            headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_x4, parent, false);
        }
        return headView;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_x6, parent, false);
        }
        // Elements are not null-checked here. update only guarantees that at least one element is
        // non-null.
        BasketFenChaBean item = list.get(position);
        LinearLayout ll1 = view.findViewById(R.id.ll_01);
        LinearLayout ll2 = view.findViewById(R.id.ll_02);
        TextView tv1 = view.findViewById(R.id.tv_01);
        TextView tv2 = view.findViewById(R.id.tv_02);
        TextView tv3 = view.findViewById(R.id.tv_03);
        TextView tv4 = view.findViewById(R.id.tv_04);
        TextView tv5 = view.findViewById(R.id.tv_05);
        TextView tv6 = view.findViewById(R.id.tv_06);
        TextView tv7 = view.findViewById(R.id.tv_07);
        // Home total, wins and losses fill cells 1 to 3, the gap fills cell 4, and the away
        // figures fill cells 5 to 7.
        tv1.setText(item.getHomeTotal());
        tv2.setText(item.getHomeWin());
        tv3.setText(item.getHomeLose());
        tv4.setText(item.getGap());
        tv5.setText(item.getAwayTotal());
        tv6.setText(item.getAwayWin());
        tv7.setText(item.getAwayLose());

        // Rows alternate stripes by parity, so position 0 is the light stripe and position 3 the
        // grey one.
        if (position % 2 == 0) {
            ll1.setBackgroundColor(0xffffffff);
            ll2.setBackgroundColor(0xffffffff);
        } else {
            ll1.setBackgroundColor(0xfff6f7f9);
            ll2.setBackgroundColor(0xfff6f7f9);
        }

        // setBackgroundResource replaces the background colour set just above, so the displayed
        // stripe comes from these skin colour resources.
        if (position % 2 == 0) {
            ll1.setBackgroundResource(R.color.skin_ffffff_0affffff);
            ll2.setBackgroundResource(R.color.skin_ffffff_0affffff);
        } else {
            ll1.setBackgroundResource(R.color.skin_f6f7f9_14ffffff);
            ll2.setBackgroundResource(R.color.skin_f6f7f9_14ffffff);
        }
        return view;
    }

    public void update(List<BasketFenChaBean> list) {
        if (list == null){
            list = new ArrayList<>();
        }
        // isNull becomes false as soon as any element is non-null. A list mixing nulls and data is
        // then kept whole, nulls included.
        boolean isNull = true;
        for (BasketFenChaBean data : list){
            if (data != null){
                isNull = false;
            }
        }
        this.list = isNull ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public View getEmptyView(View emptyView, ViewGroup parent) {
        // A new empty view is inflated on every call rather than reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }
}
