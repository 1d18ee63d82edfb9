/*
 * Feeds an excel-style panel with a fixed top-left view, a top row of column headers, a left
 * column of logo and name, and a grid of value cells. The base class supplies header, left and
 * cell items by position, and each cell's type number decides how its value is drawn. selectedType
 * and sortOrder hold the shared sort state: a header click updates them and reports them to the
 * listener, and both header and cell binds read them to mark the selected column and choose the
 * sort arrow. The adapter does not reorder data or refresh views on a click, so the new state
 * shows on the next bind.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.HeroRankingBean;
import com.garneto.app1.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.RateProgress;
import com.garneto.app1.match.R;

public class CompetionTeamHeroRankingAdapter
        extends BaseExcelPanelAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {
    /**
     * Receives the column type and sort order after each header click. It may be null, in which
     * case clicks only change local state.
     */
    private TitleSelectListener titleSelectListener;
    /**
     * Type number of the sorted column. It starts at 0, so column type 0 shows as selected before
     * any click.
     */
    private int selectedType = 0;  //选中项
    /**
     * Holds 0 or 1: 0 draws ic_sort_selected on the selected header and 1 draws the reverse icon.
     */
    private int sortOrder = 0;

    private Context context;

    public CompetionTeamHeroRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Clicking a new column starts it at order 0, and clicking the same column again flips the
     * order via abs(order - 1), so it goes 0 → 1 → 0. The view argument is not used.
     */
    private void onSortClick(HeroRankingBean.DataItem item, View view) {
        if (selectedType != item.type) {
            sortOrder = 0;
        } else {
            sortOrder = (Math.abs(sortOrder - 1));
        }
        selectedType = item.type;
        if (titleSelectListener != null) titleSelectListener.onTitleSelected(selectedType, sortOrder);
    }

    public void setTitleSelectListener(TitleSelectListener titleSelectListener) {
        this.titleSelectListener = titleSelectListener;
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with no parent, so the root element's layout_ attributes are not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_hero_ranking_top_left, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_top, parent, false);
        return new TopHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_cell, parent, false);
        return new CellHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hero_ranking_left, parent, false);
        return new LeftHolder(inflate);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int section, int row) {

        // Null items, or holders of another class, are skipped and leave the cell as it was last
        // bound.
        HeroRankingBean.DataItem item = getMajorItem(section, row);
        if (holder != null && holder instanceof CellHolder && item != null) {
            CellHolder cellHolder = (CellHolder) holder;
            // The cell's look changes in two ways: the background follows row highlighting, and
            // the selected state follows whether this cell's column type is the sorted one.
            cellHolder.root.setBackgroundResource(isHighlightRow(section) ? R.drawable.bg_ranking_cell_highlight : R.drawable.bg_ranking_cell);
            cellHolder.root.setSelected(selectedType == item.type);
            // Type 5 shows two stacked values, fistValue over secondValue.
            if (item.type == 5) {
                cellHolder.centerText.setVisibility(View.GONE);
                cellHolder.twoTextLayout.setVisibility(View.VISIBLE);
                cellHolder.rateProgressLayout.setVisibility(View.GONE);

                cellHolder.topText.setText(item.fistValue);
                cellHolder.bottomText.setText(item.secondValue);

            } else if (item.type == 1) {
                // Type 1 is a rate, so fistValue must parse as a float or Float.valueOf throws
                // NumberFormatException. For example, "62.5" shows "62.5%" and passes 62.5 to the
                // bar.
                cellHolder.centerText.setVisibility(View.GONE);
                cellHolder.twoTextLayout.setVisibility(View.GONE);
                cellHolder.rateProgressLayout.setVisibility(View.VISIBLE);

                cellHolder.rateText.setText(item.fistValue + "%");
                cellHolder.rateProgress.setRatePress(Float.valueOf(item.fistValue));

            } else {
                cellHolder.centerText.setVisibility(View.VISIBLE);
                cellHolder.twoTextLayout.setVisibility(View.GONE);
                cellHolder.rateProgressLayout.setVisibility(View.GONE);
                // Types 0, 3, 11, 12 and 13 show the raw value. Type 10 is passed to TimeUtil as a
                // long and shown as mm:ss. Every other type gets a percent sign appended.
                if (item.type == 0 || item.type == 3 || item.type == 11 || item.type == 12 || item.type == 13) {
                    cellHolder.centerText.setText(item.fistValue);
                } else if (item.type == 10) {
                    // fistValue must parse as a long here, or Long.valueOf throws.
                    cellHolder.centerText.setText(TimeUtil.formatTime(Long.valueOf(item.fistValue), "mm:ss"));
                } else {
                    cellHolder.centerText.setText(item.fistValue + "%");
                }
            }

        }
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem item = getTopItem(position);
        if (holder != null && holder instanceof TopHolder && item != null) {
            TopHolder topHolder = (TopHolder) holder;
            // Header items carry the column title in fistValue and the column key in type.
            topHolder.titleName.setText(item.fistValue);
            topHolder.root.setSelected(item.type == selectedType);
            int sortIcon = R.drawable.ic_sort_unselected;
            // Only the sorted column shows a direction icon. All others get the unselected icon,
            // which also resets recycled headers.
            if (item.type == selectedType) {
                sortIcon = (sortOrder == 0 ? R.drawable.ic_sort_selected : R.drawable.ic_sort_selected_reverse);
            }
            topHolder.titleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortIcon, 0);

            // Set on every bind so that a recycled header calls back with the item it now shows.
            topHolder.root.setOnClickListener(v -> {
                onSortClick(item, v);
            });
        }
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem item = getLeftItem(position);
        if (holder != null && holder instanceof LeftHolder && item != null) {
            LeftHolder leftHolder = (LeftHolder) holder;
            // For left items, fistValue is the image source passed to ImgLoadUtil and secondValue
            // is the displayed name.
            ImgLoadUtil.loadImageWithPlaceholderK65(context, item.fistValue, leftHolder.teamLogo);
            leftHolder.teamName.setText(item.secondValue);
        }
    }

    /**
     * Called with the clicked column's type and the new order, which is 0 or 1.
     */
    public interface TitleSelectListener {
        void onTitleSelected(int selectedType, int sort);
    }

    /**
     * Holds the header cell views. root is looked up by the ll_root ID but typed as FrameLayout,
     * so the view under that ID must be a FrameLayout.
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        public final TextView titleName;
        public final FrameLayout root;

        public TopHolder(final View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title_name);
            root = itemView.findViewById(R.id.ll_root);
        }
    }

    static class LeftHolder extends RecyclerView.ViewHolder {
        public final ImageView teamLogo;
        public final TextView teamName;

        public LeftHolder(final View itemView) {
            super(itemView);
            teamLogo = itemView.findViewById(R.id.iv_team_logo);
            teamName = itemView.findViewById(R.id.tv_team_name);
        }
    }

    /**
     * Holds three alternative displays. Each bind that has an item makes exactly one of
     * centerText, twoTextLayout and rateProgressLayout visible.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final FrameLayout root;
        public final TextView centerText;
        public final LinearLayout twoTextLayout;
        public final TextView topText;
        public final TextView bottomText;
        public final LinearLayout rateProgressLayout;
        public final TextView rateText;
        public final RateProgress rateProgress;

        public CellHolder(final View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.fl_root);
            centerText = itemView.findViewById(R.id.tv_center_text);
            twoTextLayout = itemView.findViewById(R.id.ll_two_text_layout);
            topText = itemView.findViewById(R.id.tv_top_text);
            bottomText = itemView.findViewById(R.id.tv_bottom_text);
            rateProgressLayout = itemView.findViewById(R.id.ll_rate_progress_layout);
            rateText = itemView.findViewById(R.id.tv_rate);
            rateProgress = itemView.findViewById(R.id.rate_progress_view);
        }
    }
}
