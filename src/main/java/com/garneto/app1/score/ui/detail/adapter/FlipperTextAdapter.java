/*
 * Binds each TeamDataTrackingV3 entry to one page of a BannerAdapter. onCreateHolder inflates the
 * k_4f layout, and Holder looks up the three text views once. onBindView then fills those views
 * and picks one colour for both the type and the count, based on the type description.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The data-tracking strip of the match tab: one streak per page, as the list rows show it (team,
 * streak, count), flipping by itself.
 */
public class FlipperTextAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, FlipperTextAdapter.Holder> {

    /**
     * Used both to inflate pages and to resolve colour resources; the parent's context is not used
     * for either.
     */
    private final Context context;

    public FlipperTextAdapter(List<TeamDataTracking.TeamDataTrackingV3> data, Context context) {
        // The list is handed to BannerAdapter as is; this class keeps no copy of its own.
        super(data);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.k_4f, parent, false));
    }

    @Override
    public void onBindView(Holder holder, TeamDataTracking.TeamDataTrackingV3 data, int position, int size) {
        holder.teamName.setText(data.teamName);
        // The count is the raw value with a fixed suffix, e.g. value 5 gives "5场".
        holder.times.setText(data.value + "场");
        holder.type.setText(data.getTypeDes());
        // Winning and over streaks are red, the others green, as in the list.
        String des = data.getTypeDes();
        int color = des.contains(StringChartEncrypt.BTTING_ITEM_WIN) || des.contains(StringChartEncrypt.win) || des.contains("大")
                ? R.color.color_f26161 : R.color.color_43d06b;
        // Type and count always share the chosen colour, so a row is either wholly red or wholly
        // green.
        holder.type.setTextColor(context.getResources().getColor(color));
        holder.times.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Caches the three views so that binding a page does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView teamName;
        final TextView times;
        final TextView type;

        Holder(View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.tv_team_name);
            times = itemView.findViewById(R.id.tv_times);
            type = itemView.findViewById(R.id.tv_type);
        }
    }
}
