/*
 * Shows one selectable country cell per item of a filter list and posts each tap on a shared event
 * channel. The adapter picks a one-column or grid row layout from the column count it was built
 * with. Its inner holder fills in the country name and match count, then colours the text and
 * check icon from the bean's selected flag. A tap flips that flag on the bean itself and posts a
 * MatchFilterSingleEvent with the category id, the fixed kind 3, the adapter's filterId, the match
 * count and the new flag, so listeners read the state after the toggle.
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

public class MatchCountryFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {

    /**
     * Columns per row as given by the caller. Only the value 1 changes behaviour here, by
     * selecting the single-column layout. The one-argument constructor leaves it at 0.
     */
    private int clsCount;
    /**
     * Copied unchanged into every posted event so listeners can tell which filter group a tap
     * belongs to. It stays 0 when the one-argument constructor is used.
     */
    private int filterId;

    public MatchCountryFilterItemAdapter(@NotNull Context context) {
        super(context);
    }

    public MatchCountryFilterItemAdapter(@NotNull Context context, int filterId, int countPerRow) {
        super(context);
        this.filterId = filterId;
        this.clsCount = countPerRow;
    }

    @NotNull
    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        // Example: countPerRow 1 gives item_match_filter_single, while 3, or the default 0, gives
        // item_match_filter_grid. The same choice is made for every viewType.
        return new MatchEventFilterItemHolder(getContext(), parent, clsCount == 1 ? R.layout.item_match_filter_single : R.layout.item_match_filter_grid);
    }

    class MatchEventFilterItemHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
        }

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull View itemView) {
            super(context, itemView);
        }

        /**
         * Looks the view up by id and sets the size only when it is a TextView. A missing id or
         * another view type is ignored.
         */
        public void setTextSize(int id, Float textSize) {
            View view = findView(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(textSize);
            }
        }

        @Override
        public void onBindData(MatchFilterDataLeagueBean result) {
            int tv_league_name = R.id.tvMatchEventFilterLeagueName;
            int tv_league_number = R.id.tvMatchEventFilterLeagueNumber;
            int iv_league_select = R.id.ivMatchEventFilterSelect;

            // Uses the country field, and shows the match count as a decimal string, for example
            // 12 becomes "12".
            setText(tv_league_name, result.getCountry());
            setText(tv_league_number, String.valueOf(result.getMatchCount()));

            ImageView ivSelect = (ImageView) findView(iv_league_select);

            // Background and selected state are set again on every bind, so a recycled row never
            // keeps the previous bean's look. The background drawable can react to the selected
            // state set here.
            itemView.setBackgroundResource(R.drawable.bg_match_filter_item);
            itemView.setSelected(result.isSelected());
            if (result.isSelected()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
            }

            // The branch follows the boolean that setViewSelectedStatus returns once the icon view
            // is given the bean's flag. The icon and both text colours then change together, and
            // the colours come from SkinCompatResources so they follow the active skin.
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
            // The base handler runs before the toggle, so it still sees the old selected value.
            super.onItemClick(result);
            // The bean is changed in place, so the new value stays in the adapter's data and is
            // what the next bind shows.
            result.setSelected(!result.isSelected());
            // Posted on the "MatchEventFilterRxBusEvent" key, which the event and odds item
            // adapters also use, so one observer receives taps from all three.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).post(
                    new MatchFilterSingleEvent(
                            result.getCategoryId(),
                            3,
                            filterId,
                            result.getMatchCount(),
                            result.isSelected()
                    )
            );
        }

        /**
         * Overload that takes the view directly and skips a null view.
         */
        public void setTextSize(TextView view, Float textSize) {
            if (view != null) {
                view.setTextSize(textSize);
            }
        }
    }

}
