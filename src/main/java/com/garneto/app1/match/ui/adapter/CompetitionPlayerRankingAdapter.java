/*
 * Feeds an excel-style panel that ranks players. It has a top-left title view, a header row of
 * sortable columns, a left column with rank, logo, name and position, and a grid of value cells
 * drawn according to each item's type number. Sort state lives in selectedType and sortOrder: a
 * header click updates them and reports them to TitleSelectListener, and header and cell binds
 * read them to mark the sorted column. For the DOTA and LOL match types, the top-left title also
 * opens a position picker, whose choice is reported through the same listener with -1 as the type,
 * and the left column shows each player's position.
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

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.RateProgress;
import com.garneto.app1.common.widget.xpopup.XPopup;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetitionPlayerRankingBean;
import com.garneto.app1.match.ui.dialog.PlayerPostionSelectBottomDialog;

public class CompetitionPlayerRankingAdapter
        extends BaseExcelPanelAdapter<CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem> {
    /**
     * Shared by sorting and position filtering. It may be null, in which case header clicks change
     * only the local sort state.
     */
    private CompetitionPlayerRankingAdapter.TitleSelectListener titleSelectListener;
    /**
     * Type number of the sorted column. It stays 0 until the first header click, so column type 0
     * starts out selected.
     */
    private int selectedType = 0;  //选中项
    /**
     * Holds 0 or 1, toggled by repeat clicks on the same column, and picks between
     * ic_sort_selected and the reverse icon.
     */
    private int sortOrder = 0;

    private Context context;
    /**
     * Compared with MatchEnum codes. DOTA and LOL enable the position filter and the position
     * text, and DOTA also sets the dialog flag to true.
     */
    private int matchType;

    public CompetitionPlayerRankingAdapter(Context context, int matchType) {
        super(context);
        this.context = context;
        this.matchType = matchType;
    }

    /**
     * A new column starts at order 0, and the same column flips 0 → 1 → 0 via abs(order - 1). No
     * views are refreshed here, so the new arrow appears on the next bind. The view argument is
     * not used.
     */
    private void onSortClick(CompetitionPlayerRankingBean.DataItem item, View view) {
        if (selectedType != item.type) {
            sortOrder = 0;
        } else {
            sortOrder = (Math.abs(sortOrder - 1));
        }
        selectedType = item.type;
        if (titleSelectListener != null)
            titleSelectListener.onTitleSelected(selectedType, sortOrder);
    }

    /**
     * Reuses the sort callback with type -1 to mean a position choice, passing the chosen position
     * as the sort argument and leaving the sort state as it is. Listeners must check for -1 before
     * treating the call as a sort.
     */
    private void onPositionSelected(int position) {
        if (titleSelectListener != null)
            titleSelectListener.onTitleSelected(-1, position);
    }

    private void showPositionDialog(View view) {
        // The flag is true only for DOTA; LOL also reaches this point, with false.
        PlayerPostionSelectBottomDialog dialog = new PlayerPostionSelectBottomDialog(context, matchType == MatchEnum.DOTA.code ? true : false);
        dialog.setListener(position -> onPositionSelected(position));
        // Each click builds a new dialog with its own listener.
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    public void setTitleSelectListener(CompetitionPlayerRankingAdapter.TitleSelectListener titleSelectListener) {
        this.titleSelectListener = titleSelectListener;
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with no parent, so its root's layout_ attributes are not applied.
        View columnHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_player_ranking_top_left, null);
        TextView tv_title = columnHeaderView.findViewById(R.id.tv_title);
        tv_title.setText("选手");
        // Only these two match types get the filter icon and click handler; for all others the
        // title is plain text.
        if (matchType == MatchEnum.DOTA.code || matchType == MatchEnum.LOL.code) {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_position_filter, 0);
            tv_title.setOnClickListener(v -> {
                showPositionDialog(v);
            });
        }
        return columnHeaderView;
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
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_ranking_left, parent, false);
        return new LeftHolder(inflate);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int section, int row) {
        CompetitionPlayerRankingBean.DataItem item = getMajorItem(section, row);
        if (holder != null && holder instanceof CellHolder && item != null) {
            CellHolder cellHolder = (CellHolder) holder;
            // The background follows the row highlight, and the selected state follows whether
            // this cell's column is the sorted one.
            cellHolder.root.setBackgroundResource(isHighlightRow(section) ? R.drawable.bg_ranking_cell_highlight : R.drawable.bg_ranking_cell);
            cellHolder.root.setSelected(selectedType == item.type);
            // Type 0 shows two stacked values, fistValue over secondValue.
            if (item.type == 0) {
                cellHolder.centerText.setVisibility(View.GONE);
                cellHolder.twoTextLayout.setVisibility(View.VISIBLE);
                cellHolder.rateProgressLayout.setVisibility(View.GONE);
                cellHolder.topText.setText(item.fistValue);
                cellHolder.bottomText.setText(item.secondValue);
            } else if (item.type == 2) {
                // Type 2 is a rate bar, so fistValue must parse as a float or Float.valueOf
                // throws. For example, "45" shows "45%" and sets the bar to 45.
                cellHolder.centerText.setVisibility(View.GONE);
                cellHolder.twoTextLayout.setVisibility(View.GONE);
                cellHolder.rateProgressLayout.setVisibility(View.VISIBLE);
                cellHolder.rateText.setText(item.fistValue + "%");
                cellHolder.rateProgress.setRatePress(Float.valueOf(item.fistValue));
            } else {
                cellHolder.centerText.setVisibility(View.VISIBLE);
                cellHolder.twoTextLayout.setVisibility(View.GONE);
                cellHolder.rateProgressLayout.setVisibility(View.GONE);
                // Among the plain-text types only type 12 gets a percent sign; every other type
                // shows the raw value.
                if (item.type == 12) {
                    cellHolder.centerText.setText(item.fistValue + "%");
                } else {
                    cellHolder.centerText.setText(item.fistValue);
                }

            }

        }
    }


    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionPlayerRankingBean.DataItem item = getTopItem(position);
        if (holder != null && holder instanceof TopHolder && item != null) {
            TopHolder topHolder = (TopHolder) holder;
            topHolder.titleName.setText(item.fistValue);
            // The selected header gets ic_sort_selected for order 0 and the reverse icon for order
            // 1. All others are reset to the unselected icon, so recycled headers lose stale
            // arrows.
            topHolder.root.setSelected(item.type == selectedType);
            int sortIcon = R.drawable.ic_sort_unselected;
            if (item.type == selectedType) {
                sortIcon = (sortOrder == 0 ? R.drawable.ic_sort_selected : R.drawable.ic_sort_selected_reverse);
            }
            topHolder.titleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortIcon, 0);

            // Reassigned on each bind so that a recycled header reports the item it currently
            // shows.
            topHolder.root.setOnClickListener(v -> {
                onSortClick(item, v);
            });
        }
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionPlayerRankingBean.DataItem item = getLeftItem(position);
        if (holder != null && holder instanceof LeftHolder && item != null) {
            LeftHolder leftHolder = (LeftHolder) holder;
            // Rank comes from the list position, not from the item. The first three positions show
            // medal icons with no number; from position 3 on, the number is position + 1, so
            // position 3 shows "4".
            if (position == 0) {
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.ic_rank_first);
            } else if (position == 1) {
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.ic_rank_second);
            } else if (position == 2) {
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.ic_rank_third);
            } else {
                leftHolder.rankingNumber.setText(String.valueOf((position + 1)));
                // Clears any medal left by a recycled holder that earlier showed a top-three row.
                leftHolder.rankingIcon.setBackgroundResource(0);
            }
            // Left items carry the image source in fistValue, the name in secondValue and the
            // position text in thirdValue.
            ImgLoadUtil.loadImageWithPlaceholderK68(context, item.fistValue, leftHolder.teamLogo);
            leftHolder.teamName.setText(item.secondValue);
            leftHolder.position.setText(item.thirdValue);

            // Position text appears only for DOTA and LOL, matching the filter offered in the
            // top-left view.
            leftHolder.position.setVisibility(matchType == MatchEnum.DOTA.code || matchType == MatchEnum.LOL.code ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Receives (column type, order 0 or 1) after a header click, or (-1, chosen position) after a
     * position pick.
     */
    public interface TitleSelectListener {
        void onTitleSelected(int selectedType, int sort);
    }

    /**
     * root is found by ll_root but typed as FrameLayout, so the view under that ID must be a
     * FrameLayout.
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

    /**
     * Holds the left column views; rankingIcon is set through its background, not its image.
     */
    static class LeftHolder extends RecyclerView.ViewHolder {
        public final ImageView teamLogo;
        public final ImageView rankingIcon;
        public final TextView rankingNumber;
        public final TextView teamName;
        public final TextView position;

        public LeftHolder(final View itemView) {
            super(itemView);
            teamLogo = itemView.findViewById(R.id.iv_team_logo);
            rankingIcon = itemView.findViewById(R.id.iv_ranking_icon);
            rankingNumber = itemView.findViewById(R.id.tv_ranking_number);
            teamName = itemView.findViewById(R.id.tv_team_name);
            position = itemView.findViewById(R.id.tv_postion);
        }
    }

    /**
     * Holds three alternative displays. Each cell bind that has an item leaves exactly one of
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
