/*
 * Shows one selectable league cell per item of a filter list, labelled with the bean's alias and
 * match count. It follows the same layout choice, binding and styling flow as the country item
 * adapter: one column gives the single layout, and any other count gives the grid layout. A tap
 * toggles the bean's selected flag in place and then posts a MatchFilterSingleEvent on the shared
 * channel with the league id, the fixed kind 1, the filterId, the match count and the flipped
 * flag.
 */
package com.garneto.app1.score.ui.match.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.base.recycler.BaseRecyclerAdapter;
import com.garneto.app1.baselib.base.recycler.BaseViewHolder;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchFilterSingleEvent;
import com.garneto.app1.score.data.MatchFilterDataLeagueBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchEventFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {

    /**
     * Column count from the caller. The value 1 selects the single-row layout, and every other
     * value, including the default 0 from the one-argument constructor, selects the grid.
     */
    private int clsCount;
    /**
     * Forwarded into each posted event to identify the filter group. It is 0 unless the
     * three-argument constructor sets it.
     */
    private int filterId;

    public MatchEventFilterItemAdapter(@NotNull Context context) {
        super(context);
    }

    public MatchEventFilterItemAdapter(@NotNull Context context, int filterId, int clsCount) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
    }

    @NotNull
    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        // Example: clsCount 1 gives item_match_filter_single, and clsCount 4 gives
        // item_match_filter_grid.
        return new MatchEventFilterItemHolder(getContext(), parent, clsCount==1?R.layout.item_match_filter_single:R.layout.item_match_filter_grid);
    }

    class MatchEventFilterItemHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
        }

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull View itemView) {
            super(context, itemView);
        }

        /**
         * Sets the size on a TextView that is passed in directly, and does nothing when it is
         * null.
         */
        public void setTextSize(TextView view, Float textSize) {
            if (view != null) {
                view.setTextSize(textSize);
            }
        }


        /**
         * Sets the size only when the id resolves to a non-null TextView, and ignores any other
         * view.
         */
        public void setTextSize(int id, Float textSize) {
            View view = findView(id);
            if (view != null) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(textSize);
                }
            }
        }

        @Override
        public void onBindData(MatchFilterDataLeagueBean result) {
            int tv_league_name = R.id.tvMatchEventFilterLeagueName;
            int tv_league_number = R.id.tvMatchEventFilterLeagueNumber;
            int iv_league_select = R.id.ivMatchEventFilterSelect;

            // Labels the cell with the bean's cnAlias rather than its country. The count is shown
            // as its decimal text.
            setText(tv_league_name, result.getCnAlias());
            setText(tv_league_number, String.valueOf(result.getMatchCount()));

            ImageView ivSelect = (ImageView) findView(iv_league_select);

            // Resetting the background and the selected state on every bind stops recycled rows
            // from showing stale selection.
            itemView.setBackgroundResource(R.drawable.bg_match_filter_item);
            itemView.setSelected(result.isSelected());
            if (result.isSelected()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
            }

            // Uses the result of setViewSelectedStatus to choose the icon and the pair of skin
            // colours, so both texts and the icon always change together.
            if (setViewSelectedStatus(iv_league_select, result.isSelected())){
                setImageResource(ivSelect, R.drawable.ic_match_filter_selected);
                ((TextView) findView(tv_league_name)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_67B6FF_A4D3FF));
                ((TextView) findView(tv_league_number)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_67B6FF_A4D3FF));
            }else{
                setImageResource(ivSelect, R.drawable.ic_match_filter_unselected);
                ((TextView) findView(tv_league_name)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_B6BFCE_66FFFFFF));
                ((TextView) findView(tv_league_number)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_d0d7e5_4cffffff));
            }
        }

        @Override
        protected void onItemClick(MatchFilterDataLeagueBean result) {
            // The base click handling runs before the flag is flipped.
            super.onItemClick(result);
            // Toggling the bean means the next bind shows the new state without any separate
            // selection store.
            result.setSelected(!result.isSelected());
            // Uses the bean's id, not a category id, and the kind value 1, unlike the country
            // adapter's 3. Observers of the shared key can tell the two sources apart by this
            // value.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).post(
                    new MatchFilterSingleEvent(
                            result.getId(),
                            1,
                            filterId,
                            result.getMatchCount(),
                            result.isSelected()
                    )
            );
        }
    }
}
