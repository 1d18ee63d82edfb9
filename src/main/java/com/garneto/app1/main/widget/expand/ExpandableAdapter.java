/*
 * Flattens groups and their children into one list of adapter positions. getItemCount and locate
 * walk the groups in order, counting a group's children only when the group is in expandedGroups.
 * Subclasses supply counts, view types and binding; this class maps positions to them and uses
 * isGroup to route view creation. Expanding or collapsing goes through toggle, which updates
 * expandedGroups, sends the insert or remove notification and then tells the visible group holder.
 */
package com.garneto.app1.main.widget.expand;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of a two-level list: each group row is followed by its child rows while the group is
 * expanded. Groups start collapsed, and tapping a group row expands or collapses it. isGroup
 * tells group view types from child view types.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final long DEFAULT_ANIM_DURATION = 300;

    /**
     * Indexes of expanded groups; a group not in the set is collapsed, so every group starts
     * collapsed.
     */
    private final Set<Integer> expandedGroups = new HashSet<>();
    /**
     * Set while the adapter is attached, so toggle can find the group's on-screen holder; null
     * otherwise.
     */
    private RecyclerView recyclerView;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract int getGroupItemViewType(int groupPosition);

    public abstract int getChildItemViewType(int groupPosition, int childPosition);

    /**
     * Whether the view type is that of a group row.
     */
    public abstract boolean isGroup(int viewType);

    @NonNull
    protected abstract VH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    protected abstract VH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean expanded, @NonNull List<?> payloads);

    protected abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition, @NonNull List<?> payloads);

    protected abstract void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animDuration, boolean expand);

    public boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    /**
     * Flips only when the group is collapsed, so a repeated call sends no extra notification;
     * collapseGroup mirrors this.
     */
    public void expandGroup(int groupPosition) {
        if (!isExpand(groupPosition)) {
            toggle(groupPosition);
        }
    }

    public void collapseGroup(int groupPosition) {
        if (isExpand(groupPosition)) {
            toggle(groupPosition);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // Each group adds its own row plus its children only when expanded, e.g. group 0
            // expanded with 2 children and group 1 collapsed give 3 + 1 = 4.
            count += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] location = locate(position);
        return location[1] < 0 ? getGroupItemViewType(location[0]) : getChildItemViewType(location[0], location[1]);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isGroup(viewType)) {
            VH holder = onCreateGroupViewHolder(parent, viewType);
            // The listener is set once per holder and reads the position at click time, so a
            // recycled group holder toggles whichever group it now shows.
            holder.itemView.setOnClickListener(v -> onGroupClick(holder));
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Delegates with an empty payload list so that subclasses bind in one place.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindGroupViewHolder(holder, location[0], isExpand(location[0]), payloads);
        } else {
            onBindChildViewHolder(holder, location[0], location[1], payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private void onGroupClick(VH holder) {
        // NO_POSITION means the holder is no longer tied to an adapter row, for example while it
        // is being removed; the click is then ignored.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        toggle(locate(position)[0]);
    }

    /**
     * Inserts or removes the group's child rows and tells the group row about its new state.
     */
    private void toggle(int groupPosition) {
        boolean expand = !isExpand(groupPosition);
        // Read before expandedGroups changes; the group's own row does not move, since only rows
        // after it are inserted or removed.
        int groupAdapterPosition = getGroupAdapterPosition(groupPosition);
        int childCount = getChildCount(groupPosition);
        if (expand) {
            // The set is updated before the notification so that getItemCount already reports the
            // new total when RecyclerView checks it.
            expandedGroups.add(groupPosition);
            notifyItemRangeInserted(groupAdapterPosition + 1, childCount);
        } else {
            expandedGroups.remove(groupPosition);
            notifyItemRangeRemoved(groupAdapterPosition + 1, childCount);
        }
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(groupAdapterPosition);
            if (holder instanceof ViewHolder) {
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // The holder's animation uses the animator's move duration, or 300 ms when the
                // RecyclerView has no item animator.
                long duration = animator == null ? DEFAULT_ANIM_DURATION : animator.getMoveDuration();
                //noinspection unchecked
                onGroupViewHolderExpandChange((VH) holder, groupPosition, duration, expand);
            }
        }
    }

    private int getGroupAdapterPosition(int groupPosition) {
        int position = 0;
        for (int group = 0; group < groupPosition; group++) {
            // Counts like getItemCount but stops before the target group: with group 0 expanded
            // over 2 children and group 1 collapsed, group 2 starts at 3 + 1 = 4.
            position += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return position;
    }

    /**
     * Returns {group, child} for an adapter position; child is -1 for a group row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // With group 0 expanded over 2 children and group 1 collapsed: position 0 gives {0,
            // -1}, 1 gives {0, 0}, 2 gives {0, 1} and 3 gives {1, -1}.
            if (position == start) {
                return new int[]{group, -1};
            }
            int childCount = isExpand(group) ? getChildCount(group) : 0;
            if (position <= start + childCount) {
                return new int[]{group, position - start - 1};
            }
            start += 1 + childCount;
        }
        // Reached for positions at or past getItemCount.
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
