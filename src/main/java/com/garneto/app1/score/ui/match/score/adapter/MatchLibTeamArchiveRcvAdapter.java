/*
 * Binds each TeamArchive to one row: its stat name, a selected state taken from isSelectEnable,
 * and a tap that hands the bound position to the listener given through
 * setOnTeamItemClickListener.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.score.R;

import java.util.List;

/**
 * The statistics a best-of ranking can be sorted by, one per row; the selected one is marked and
 * a tap reports its position.
 */
public class MatchLibTeamArchiveRcvAdapter extends BaseQuickAdapter<TeamArchive, BaseViewHolder> {

    public interface OnTeamItemClickListener {
        void onItemClick(int position);
    }

    private OnTeamItemClickListener onTeamItemClickListener;

    public MatchLibTeamArchiveRcvAdapter(List<TeamArchive> data) {
        super(R.layout.item_match_lib_team_archive, data);
    }

    public void setOnTeamItemClickListener(OnTeamItemClickListener listener) {
        this.onTeamItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamArchive item, int position) {
        helper.setText(R.id.tv_archive_name, item.getStatName());
        helper.getView(R.id.tv_archive_name).setSelected(item.isSelectEnable());
        // The lambda captures the position passed to this bind, so a tap reports the index the row
        // had when it was last bound.
        helper.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (onTeamItemClickListener != null) {
                onTeamItemClickListener.onItemClick(position);
            }
        });
    }
}
