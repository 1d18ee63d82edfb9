/*
 * Drives an expandable list of hot matches. Each group is an AnchorHotInfoItem, shown as a header
 * with league, teams, score and the current anchor's head, and its children are that item's
 * ChildAnchor entries. A child flagged as a title becomes a count row; any other child becomes a
 * four-column grid of live anchors with its own OnlineAnchorAdapter. ExpandableAdapter calls the
 * count and view-type methods to lay out rows, then the create and bind hooks below. setDatas
 * swaps the whole list.
 */
package com.garneto.app1.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.anchor.AnchorHotInfoItem;
import com.garneto.app1.anchor.ChildAnchor;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.main.R;
import com.garneto.app1.main.widget.expand.ExpandableAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotTeamAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * Holds the grid adapter of the most recently bound content row; each full bind replaces it.
     */
    private OnlineAnchorAdapter adapter = null;
    private List<AnchorHotInfoItem> data;
    /**
     * The three view-type values are distinct; onCreateChildViewHolder tells the two child kinds
     * apart by comparing with CONTENT_ITEM.
     */
    private static final int TITLE_ITEM = -11111;
    private static final int CONTENT_ITEM = -22222;
    private static final int GROUP_ITEM = 11111;


    @Override
    public int getChildCount(int groupPosition) {
        // Null data, a null group or a null child list all count as zero children, so such a group
        // expands to nothing.
        if (data == null || data.get(groupPosition) == null || data.get(groupPosition).getChildAnchors() == null) {
            return 0;
        }

        return data.get(groupPosition).getChildAnchors().size();
    }

    @Override
    public boolean isGroup(int position) {
        return position > 0;
    }

    @Override
    public int getGroupCount() {
        // Data is null until setDatas runs, which gives an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Unlike getChildCount this has no null checks; it relies on being asked only for children
        // that getChildCount reported.
        return data.get(groupPosition).getChildAnchors().get(childPosition).isTitle() ? TITLE_ITEM : CONTENT_ITEM;
    }

    @Override
    public int getGroupItemViewType(int position) {
        return GROUP_ITEM;
    }

    @Override
    protected void onBindChildViewHolder(@NonNull ViewHolder viewHolder, int groupPosition, int childPosition, @NonNull List<?> payloads) {
        ChildAnchor childAnchor = data.get(groupPosition).getChildAnchors().get(childPosition);
        // Non-empty payloads mean a partial update, which this adapter ignores; only full binds
        // fill the row.
        if (payloads.isEmpty()) {
            if (viewHolder instanceof ChildTitleVH) {
                TextView title = ((ChildTitleVH) viewHolder).contentView.findViewById(R.id.tv_title);
                // The title shows the anchor count, e.g. a list of 3 anchors gives "3位主播在播".
                title.setText(childAnchor.getAnchorList().size() + "位主播在播");
            }
            if (viewHolder instanceof ChildVH) {
                RecyclerView recyclerView = ((ChildVH) viewHolder).contentView.findViewById(R.id.item_rv);
                // A new layout manager and grid adapter are built on every full bind, since a
                // recycled holder may have shown another group's anchors.
                recyclerView.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 4));
                adapter = new OnlineAnchorAdapter();
                adapter.setNewInstance(childAnchor.getAnchorList());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onBindGroupViewHolder(@NonNull ViewHolder vh, int groupPosition, boolean expanded, @NonNull List<?> payloads) {
        final AnchorHotInfoItem item = data.get(groupPosition);
        Context context = vh.itemView.getContext();
        // Partial binds and holders that are not GroupVH are left as they are.
        if (payloads.isEmpty() && vh instanceof GroupVH) {
            STCircleImageView leagueLogoImageView = ((GroupVH) vh).contentView.findViewById(R.id.iv_team_head);
            STCircleImageView hostTeamLogoImageView = ((GroupVH) vh).contentView.findViewById(R.id.iv_team1_head);
            STCircleImageView guestTeamLogoImageView = ((GroupVH) vh).contentView.findViewById(R.id.iv_team2_head);
            STCircleImageView headImageView = ((GroupVH) vh).contentView.findViewById(R.id.iv_head);
            TextView leagueNameTV = ((GroupVH) vh).contentView.findViewById(R.id.tv_team_name);
            TextView hostTeamTV = ((GroupVH) vh).contentView.findViewById(R.id.tv_team1);
            TextView scoreTV = ((GroupVH) vh).contentView.findViewById(R.id.tv_score);
            TextView guestTeamTV = ((GroupVH) vh).contentView.findViewById(R.id.tv_team2);
            ImgLoadUtil.loadImageWithDefaultPlaceholder(context, item.getLeagueLogo(), leagueLogoImageView);
            ImgLoadUtil.loadImageWithDefaultPlaceholder(context, item.getHostTeamLogo(), hostTeamLogoImageView);
            ImgLoadUtil.loadImageWithDefaultPlaceholder(context, item.getGuestTeamLogo(), guestTeamLogoImageView);
            leagueNameTV.setText(item.getLeagueName());
            hostTeamTV.setText(item.getHostTeamName());
            guestTeamTV.setText(item.getGuestTeamName());
            // The two scores are joined with a dash, e.g. 2 and 1 give "2-1".
            scoreTV.setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
            // Without a current anchor, the default head is shown.
            if (item.getCurrentAnchor() != null) {
                ImgLoadUtil.loadImageWithDefaultPlaceholder(context, item.getCurrentAnchor().getHeadImageUrl(), headImageView);
            } else {
                headImageView.setImageResource(R.drawable.ic_default_head);
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only CONTENT_ITEM gets the grid layout; every other child type, in practice TITLE_ITEM,
        // gets the title holder.
        if (viewType == CONTENT_ITEM) {
            final View contentView = layoutInflater.inflate(R.layout.z_d, parent, false);
            return new ChildVH(contentView);
        }
        final View contentView = layoutInflater.inflate(R.layout.j_1, parent, false);
        return new ChildTitleVH(contentView);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_f, parent, false);
        return new GroupVH(contentView);
    }

    @Override
    protected void onGroupViewHolderExpandChange(@NonNull ViewHolder viewHolder, int groupPosition, long animDuration, boolean expand) {
        // The arrow turns to 180 degrees when the group expands and back to 0 when it collapses,
        // animating from its current angle.
        if (viewHolder instanceof GroupVH) {
            View view = ((GroupVH) viewHolder).contentView.findViewById(R.id.iv_down);
            if (expand) {
                ViewPropertyAnimator animate = view.animate();
                animate.rotation(180).start();
            } else {
                view.animate().rotation(0).start();
            }
        }
    }


    /**
     * Keeps the caller's list reference and redraws every row, with no per-item diffing.
     */
    public void setDatas(@NotNull List<AnchorHotInfoItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps only the inflated root, so the bind methods look up their views by id on
     * each bind.
     */
    class GroupVH extends ViewHolder {
        public final View contentView;

        GroupVH(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }

    class ChildVH extends ViewHolder {

        public final View contentView;

        ChildVH(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }

    class ChildTitleVH extends ViewHolder {

        public final View contentView;

        ChildTitleVH(View contentView) {
            super(contentView);
            this.contentView = contentView;
        }
    }
}
