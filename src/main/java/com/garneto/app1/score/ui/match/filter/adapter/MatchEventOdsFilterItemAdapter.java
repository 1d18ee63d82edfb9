/*
 * Shows selectable odds-value cells in a fixed grid layout and reports each tap on the shared
 * filter channel. Each cell shows the bean's oValue with a suffix character, plus the bean's size
 * as a count, and is styled from the bean's selected flag. A tap flips that flag in place and
 * posts a four-argument MatchFilterSingleEvent made of the bean's select key, the adapter's
 * refreshType, the size and the new flag. The refreshType is supplied by whoever builds the
 * adapter and is passed through untouched.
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
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchFilterSingleEvent;
import com.garneto.app1.score.data.FilterOdsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchEventOdsFilterItemAdapter extends BaseRecyclerAdapter<FilterOdsBean> {


    /**
     * Copied into every posted event as its second value. It stays 0 with the one-argument and
     * list constructors.
     */
    private int refreshType;

    public MatchEventOdsFilterItemAdapter(@NotNull Context context) {
        super(context);
    }

    public MatchEventOdsFilterItemAdapter(@NotNull Context context, int refreshType) {
        super(context);
        this.refreshType = refreshType;
    }

    @NotNull
    @Override
    public BaseViewHolder<FilterOdsBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        // Always uses the grid layout, whatever the viewType, because this adapter has no column
        // count.
        return new MatchEventFilterItemHolder(getContext(), parent, R.layout.item_match_filter_grid);
    }

    /**
     * Hands an initial list to the base adapter, and leaves refreshType at 0.
     */
    public MatchEventOdsFilterItemAdapter(@NotNull Context context, @NotNull List<FilterOdsBean> data) {
        super(context, data);
    }

    class MatchEventFilterItemHolder extends BaseViewHolder<FilterOdsBean> {

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
        }

        public MatchEventFilterItemHolder(@Nullable Context context, @NotNull View itemView) {
            super(context, itemView);
        }

        /**
         * Overload for a TextView passed in directly, and it skips null.
         */
        public void setTextSize(TextView view, Float textSize) {
            if (view != null) {
                view.setTextSize(textSize);
            }
        }

        /**
         * Sets the size only when the id resolves to a TextView.
         */
        public void setTextSize(int id, Float textSize) {
            View view = findView(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(textSize);
            }
        }

        @Override
        public void onBindData(FilterOdsBean result) {
            int ods_rate = R.id.tvMatchEventFilterLeagueName;
            int ods_number = R.id.tvMatchEventFilterLeagueNumber;
            int iv_league_select = R.id.ivMatchEventFilterSelect;

            // Appends the character 球 to the value unless oValue equals
            // StringChartEncrypt.string_encrypt6, in which case the value is shown bare.
            // getoValue() is dereferenced here, so a null value throws a NullPointerException.
            setText(ods_rate, result.getoValue() + (result.getoValue().equals(StringChartEncrypt.string_encrypt6)?"":"球"));
            // The count shown is the bean's size, turned into decimal text.
            setText(ods_number, String.valueOf(result.getSize()));

            ImageView ivSelect = (ImageView) findView(iv_league_select);
            // The row background and selected state are set again on each bind so recycled cells
            // do not keep an earlier selection.
            itemView.setBackgroundResource(R.drawable.bg_match_filter_item);
            itemView.setSelected(result.isSelected());
            if (result.isSelected()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
            }

            // The boolean returned by setViewSelectedStatus decides the icon and the skin-aware
            // colours for both text views.
            if (setViewSelectedStatus(iv_league_select, result.isSelected())){
                setImageResource(ivSelect, R.drawable.ic_match_filter_selected);
                ((TextView) findView(ods_rate)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_67B6FF_A4D3FF));
                ((TextView) findView(ods_number)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_67B6FF_A4D3FF));
            }else{
                setImageResource(ivSelect, R.drawable.ic_match_filter_unselected);
                ((TextView) findView(ods_rate)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_B6BFCE_66FFFFFF));
                ((TextView) findView(ods_number)).setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_d0d7e5_4cffffff));
            }
        }

        @Override
        protected void onItemClick(FilterOdsBean result) {
            // The base handler runs first and sees the pre-toggle flag.
            super.onItemClick(result);
            // The bean itself holds the selection, so the flipped value is what the next bind
            // draws.
            result.setSelected(!result.isSelected());
            // Unlike the league and country adapters, this sends no filterId. It passes
            // refreshType in the kind position, and the size instead of a match count.
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).post(
                    new MatchFilterSingleEvent(
                            result.getSelectKey(), refreshType , result.getSize(), result.isSelected()
                    )
            );
        }
    }
}
