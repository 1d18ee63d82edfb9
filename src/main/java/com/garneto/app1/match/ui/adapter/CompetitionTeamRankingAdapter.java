/*
 * Fills an excel-panel table of team statistics. The base class supplies top items (column
 * headers), left items (team rows) and major items (cells), and this class inflates and binds a
 * holder for each. Tapping a header updates selectedType and sortDirection and reports both
 * through TitleSelectListener; nothing in this class reorders data. Later binds highlight the
 * header and cells whose type equals selectedType and pick the header's arrow from sortDirection.
 * Each cell's type code chooses which of three content layouts it shows.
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

import com.garneto.app1.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.RateProgress;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetitionTeamRankingBean;

/**
 * 用于 X-Excel 表格横向的顶部、左侧和中间部分数据的适配器
 */
public class CompetitionTeamRankingAdapter extends BaseExcelPanelAdapter<CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem> {
    /**
     * Kept for inflating the top-left view and for loading team logos in left rows.
     */
    private Context context;
    /**
     * Type code of the last tapped header. It starts at 0, so a column whose type is 0 is
     * highlighted before any tap.
     */
    private int selectedType = 0;
    /**
     * Holds only 0 or 1. The selected header shows e_dw for 0 and e_dm for 1.
     */
    private int sortDirection = 0;

    public CompetitionTeamRankingAdapter(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Tapping a different column resets the direction to 0. Tapping the same column toggles it:
     * abs(0 - 1) = 1 and abs(1 - 1) = 0. selectedType is updated before the listener runs, so the
     * listener sees the new pair.
     */
    private void onTitleClicked(CompetitionTeamRankingBean.DataItem item, View view) {
        if (selectedType != item.type) {
            sortDirection = 0;
        } else {
            sortDirection = Math.abs(sortDirection - 1);
        }
        selectedType = item.type;
        if (titleSelectListener != null) {
            titleSelectListener.onTitleSelected(selectedType, sortDirection);
        }
    }

    @Override
    public View onCreateTopLeftView() {
        View view = LayoutInflater.from(context).inflate(R.layout.x_z, null);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_1, parent, false);
        return new CellHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_n, parent, false);
        return new LeftHolder(view);
    }

    /**
     * 设置中间的单元格数据
     * @param row    数据行号
     * @param col    数据列号
     */
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int col) {
        // The base class supplies the item. A missing item or a holder of another type leaves the
        // cell unbound.
        CompetitionTeamRankingBean.DataItem datas = getMajorItem(row, col);
        if (holder == null || !(holder instanceof CellHolder) || datas == null) {
            return;
        }

        CellHolder cellHolder = (CellHolder) holder;
        // isAlternateRow comes from the base class and alternates the backgrounds o_a and o_8.
        cellHolder.rootLayout.setBackgroundResource(isAlternateRow(row) ? R.drawable.o_a : R.drawable.o_8);
        // Cells in the column whose type equals selectedType are set selected, matching their
        // header.
        cellHolder.rootLayout.setSelected(selectedType == datas.type);
        // Every branch sets all three visibilities, because a recycled holder may still show
        // another layout. Type 1 shows fistValue over secondValue.
        if (datas.type == 1) {
            cellHolder.centerText.setVisibility(View.GONE);
            cellHolder.twoTextLayout.setVisibility(View.VISIBLE);
            cellHolder.rateProgressLayout.setVisibility(View.GONE);
            cellHolder.topText.setText(datas.fistValue);
            cellHolder.bottomText.setText(datas.secondValue);
        } else if (datas.type == 2) {
            cellHolder.centerText.setVisibility(View.GONE);
            cellHolder.twoTextLayout.setVisibility(View.GONE);
            cellHolder.rateProgressLayout.setVisibility(View.VISIBLE);
            // Type 2 shows fistValue with a percent sign and parses it for the bar. For example,
            // "45.5" gives the text "45.5%" and a bar value of 45.5. Text that is not a number
            // makes Float.valueOf throw NumberFormatException.
            cellHolder.rateText.setText(datas.fistValue + "%");
            cellHolder.rateProgress.setRatePress(Float.valueOf(datas.fistValue));
        } else {
            cellHolder.centerText.setVisibility(View.VISIBLE);
            cellHolder.twoTextLayout.setVisibility(View.GONE);
            cellHolder.rateProgressLayout.setVisibility(View.GONE);
            // Types 8, 9, 0 and 13 show the raw value.
            if (datas.type == 8 || datas.type == 9 || datas.type == 0 || datas.type == 13) {
                cellHolder.centerText.setText(datas.fistValue);
            } else if (datas.type == 7) {
                // Type 7 parses fistValue as a long, so it must be an integer string, and formats
                // it with the pattern "mm:ss".
                cellHolder.centerText.setText(TimeUtil.formatTime(Long.valueOf(datas.fistValue), "mm:ss"));
            } else {
                //排除以上特效，就显示百分比
                cellHolder.centerText.setText(datas.fistValue + "%");
            }
        }
    }

    /**
     * 设置顶部的单元格数据
     */
    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int col) {
        CompetitionTeamRankingBean.DataItem datas = getTopItem(col);
        if (holder == null || !(holder instanceof TopHolder) || datas == null) {
            return;
        }

        TopHolder topHolder = (TopHolder) holder;
        // For header items, fistValue holds the column title.
        topHolder.titleName.setText(datas.fistValue);
        topHolder.rootLayout.setSelected(datas.type == selectedType);
        // e_dy marks columns that are not selected.
        int rightImg = R.drawable.e_dy;
        if (datas.type == selectedType) {
            if (sortDirection == 0) {
                rightImg = R.drawable.e_dw;
            } else {
                rightImg = R.drawable.e_dm;
            }
        }
        topHolder.titleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightImg, 0);
        // The click listener captures this bind's item. Rebinding replaces the listener, so a tap
        // always reports the column currently shown.
        topHolder.rootLayout.setOnClickListener(v -> onTitleClicked(datas, v));
    }

    /**
     * 设置左侧的单元格数据
     */
    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row) {
        CompetitionTeamRankingBean.DataItem datas = getLeftItem(row);
        if (holder == null || !(holder instanceof LeftHolder) || datas == null) {
            return;
        }

        LeftHolder leftHolder = (LeftHolder) holder;
        // The row index picks the rank marker. Rows 0 to 2 get an image and blank text; row 3
        // onwards shows row + 1 (row 3 shows "4"). Passing 0 as the background clears an image
        // left by a recycled holder.
        switch (row) {
            case 0:
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.e_xo);
                break;
            case 1:
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.e_bx);
                break;
            case 2:
                leftHolder.rankingNumber.setText("");
                leftHolder.rankingIcon.setBackgroundResource(R.drawable.e_zh);
                break;
            default:
                leftHolder.rankingNumber.setText(String.valueOf(row + 1));
                leftHolder.rankingIcon.setBackgroundResource(0);
                break;
        }
        // For left items, fistValue is passed as the image to load and secondValue as the team
        // name.
        ImgLoadUtil.loadImageWithPlaceholderK65(context, datas.fistValue, leftHolder.teamLogo);
        leftHolder.teamName.setText(datas.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_x, parent, false);
        return new TopHolder(view);
    }

    /**
     * Holds three alternative content groups for a cell; onBindCellViewHolder shows one and hides
     * the other two.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final FrameLayout rootLayout;
        public final TextView centerText;
        public final LinearLayout twoTextLayout;
        public final TextView topText;
        public final TextView bottomText;
        public final LinearLayout rateProgressLayout;
        public final TextView rateText;
        public final RateProgress rateProgress;

        public CellHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.fl_root);
            centerText = itemView.findViewById(R.id.tv_center_text);
            twoTextLayout = itemView.findViewById(R.id.ll_two_text_layout);
            topText = itemView.findViewById(R.id.tv_top_text);
            bottomText = itemView.findViewById(R.id.tv_bottom_text);
            rateProgressLayout = itemView.findViewById(R.id.ll_rate_progress_layout);
            rateText = itemView.findViewById(R.id.tv_rate);
            rateProgress = itemView.findViewById(R.id.rate_progress_view);
        }
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        public final TextView titleName;
        public final FrameLayout rootLayout;

        public TopHolder(View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title_name);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }

    static class LeftHolder extends RecyclerView.ViewHolder {
        public final ImageView teamLogo;
        public final ImageView rankingIcon;
        public final TextView rankingNumber;
        public final TextView teamName;

        public LeftHolder(View itemView) {
            super(itemView);
            teamLogo = itemView.findViewById(R.id.iv_team_logo);
            rankingIcon = itemView.findViewById(R.id.iv_ranking_icon);
            rankingNumber = itemView.findViewById(R.id.tv_ranking_number);
            teamName = itemView.findViewById(R.id.tv_team_name);
        }
    }

    /**
     * Null until set; onTitleClicked checks for null before calling it.
     */
    private TitleSelectListener titleSelectListener;

    public void setTitleSelectListener(TitleSelectListener titleSelectListener) {
        this.titleSelectListener = titleSelectListener;
    }

    /**
     * Receives the tapped column's type code and the sort direction, 0 or 1.
     */
    public interface TitleSelectListener {
        void onTitleSelected(int type, int SortDirection);
    }
}
