/*
 * Table adapter for league standings. It supplies a header, one row per LeaguePoint and an
 * empty-state view. Each row shows league name plus rank, team name, games played (wins + draws +
 * losses), W/D/L, goals for/against and points. Data arrives through update, which replaces the
 * list and refreshes the table. Before the first update the count is zero.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class FBAnaRankAdapter extends BaseTableAdapter {

    private List<LeaguePoint> list;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null; getView reads rows straight from list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row view and inflates only when none is passed in.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.k_oq, viewGroup, false);
        }
        TextView tv_01 = view.findViewById(R.id.tv_01);
        TextView tv_02 = view.findViewById(R.id.tv_02);
        TextView tv_03 = view.findViewById(R.id.tv_03);
        TextView tv_04 = view.findViewById(R.id.tv_04);
        TextView tv_05 = view.findViewById(R.id.tv_05);
        TextView tv_06 = view.findViewById(R.id.tv_06);
        View root = view.findViewById(R.id.rlBgRoot);
        LeaguePoint point = list.get(i);
        tv_01.setText(point.getLeagueName() + point.getTeamRank());
        tv_02.setText(point.getCurrTeamNameLen4());
        // Games played defaults to "0" and stays so if any of the three values fails to parse. For
        // example, "10", "5" and "3" give "18", while a null or non-numeric value leaves "0".
        String total = "0";
        try {
            int totalDuishou = Integer.parseInt(point.getWin()) + Integer.parseInt(point.getDraw()) + Integer.parseInt(point.getLost());
            total = String.valueOf(totalDuishou);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_03.setText(total);
        tv_04.setText(point.getWin() + "/" + point.getDraw() + "/" + point.getLost());
        tv_05.setText(point.getGoal() + "/" + point.getLostGoal());
        tv_06.setText(point.getPoint());
        // Rows alternate between two skin-aware backgrounds, starting with the first colour at
        // index 0.
        if (i % 2 == 0) {
            root.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_66131823));
        } else {
            root.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_66121212));
        }
        return view;
    }

    @Override
    public View getHeadView(View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.k_of, viewGroup, false);
        }
        return view;
    }

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        // The empty view is inflated fresh on every call; the passed view is ignored.
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.k_21, viewGroup, false);
    }

    public void update(List<LeaguePoint> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of relying on its own
        // null check.
        if (data == null) {
            data = new ArrayList<>();
        }
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeadView() {
        // Always reports a header, so getHeadView is used even when there are no rows.
        return true;
    }
}
