/*
 * Fills an excel-panel table of hero statistics from HeroRankingBean items. The base class
 * supplies top (header), left (row) and major (cell) items, and this class inflates and binds
 * their holders, titling the corner view with a fixed label. Tapping a header updates selectedType
 * and sortDirection and reports them through TitleSelectListener; nothing here reorders the data.
 * Later binds highlight the matching column and pick its arrow. Each cell's type code chooses
 * between two stacked texts, a rate bar, or a single text with or without a percent sign.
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
import com.garneto.app1.common.widget.RateProgress;
import com.garneto.app1.match.R;

/**
 * 英雄榜数据填充
 */
public class HeroRankingAdapter extends BaseExcelPanelAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {
    /**
     * Used to inflate the corner view and to load images in left rows.
     */
    private Context context;
    /**
     * Type code of the last tapped header. Starting at 0 means a type-0 column is highlighted
     * before any tap.
     */
    private int selectedType = 0;
    /**
     * Holds only 0 or 1. The selected header shows e_dw for 0 and e_dm for 1.
     */
    private int sortDirection = 0;

    public HeroRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A new column resets the direction to 0. A repeat tap toggles it, since abs(0 - 1) = 1 and
     * abs(1 - 1) = 0.
     */
    private void onTitleClicked(HeroRankingBean.DataItem item, View view) {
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
        // A null root means the layout's root is returned as is, and the corner title is then set
        // in code.
        View view = LayoutInflater.from(context).inflate(R.layout.x_z, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("英雄");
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
     * 填充item主界面
     * @param row    数据行号
     * @param col    数据列号
     */
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int col) {
        HeroRankingBean.DataItem datas = getMajorItem(row, col);
        // A missing item or a holder of another type leaves the cell unbound.
        if (holder == null || !(holder instanceof CellHolder) || datas == null) {
            return;
        }

        CellHolder cellHolder = (CellHolder) holder;
        // The backgrounds alternate between o_a and o_8 by the base class's isAlternateRow. Cells
        // are set selected when their column is the sorted one.
        cellHolder.rootLayout.setBackgroundResource(isAlternateRow(row) ? R.drawable.o_a : R.drawable.o_8);
        cellHolder.rootLayout.setSelected(selectedType == datas.type);
        // In this table, type 5 shows two texts and type 1 shows the rate bar. Each branch sets
        // all three visibilities because holders are recycled.
        if (datas.type == 5) {
            cellHolder.centerText.setVisibility(View.GONE);
            cellHolder.twoTextLayout.setVisibility(View.VISIBLE);
            cellHolder.rateProgressLayout.setVisibility(View.GONE);
            cellHolder.topText.setText(datas.fistValue);
            cellHolder.bottomText.setText(datas.secondValue);
        } else if (datas.type == 1) {
            cellHolder.centerText.setVisibility(View.GONE);
            cellHolder.twoTextLayout.setVisibility(View.GONE);
            cellHolder.rateProgressLayout.setVisibility(View.VISIBLE);
            cellHolder.rateText.setText(datas.fistValue + "%");
            // fistValue must parse as a float: "60" gives the text "60%" and a bar value of 60.
            // Other text throws NumberFormatException.
            cellHolder.rateProgress.setRatePress(Float.valueOf(datas.fistValue));
        } else {
            cellHolder.centerText.setVisibility(View.VISIBLE);
            cellHolder.twoTextLayout.setVisibility(View.GONE);
            cellHolder.rateProgressLayout.setVisibility(View.GONE);
            // Types 0 and 3 show the raw value.
            if (datas.type == 0 || datas.type == 3) {
                cellHolder.centerText.setText(datas.fistValue);
            } else {
                //排除以上特效，就显示百分比
                cellHolder.centerText.setText(datas.fistValue + "%");
            }
        }
    }


    /**
     * 填充表头数据
     */
    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int col) {
        HeroRankingBean.DataItem datas = getTopItem(col);
        if (holder == null || !(holder instanceof TopHolder) || datas == null) {
            return;
        }

        TopHolder topHolder = (TopHolder) holder;
        // For header items, fistValue holds the column title.
        topHolder.titleName.setText(datas.fistValue);
        topHolder.rootLayout.setSelected(datas.type == selectedType);
        // Unselected columns show e_dy.
        int rightImg = R.drawable.e_dy;
        if (datas.type == selectedType) {
            if (sortDirection == 0) {
                rightImg = R.drawable.e_dw;
            } else {
                rightImg = R.drawable.e_dm;
            }
        }
        topHolder.titleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightImg, 0);
        // The listener captures this bind's item, so a tap reports the column currently shown.
        topHolder.rootLayout.setOnClickListener(v -> onTitleClicked(datas, v));
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row) {
        HeroRankingBean.DataItem datas = getLeftItem(row);
        if (holder == null || !(holder instanceof LeftHolder) || datas == null) {
            return;
        }

        LeftHolder leftHolder = (LeftHolder) holder;
        // Rows 0 to 2 get their own image and blank text. Later rows show row + 1, so row 5 shows
        // "6". Passing 0 clears any image left on a recycled holder.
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
        // For left items, fistValue is passed as the image to load and secondValue as the name.
        ImgLoadUtil.loadImageWithPlaceholderK65(context,datas.fistValue,leftHolder.teamLogo);
        leftHolder.teamName.setText(datas.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_x, parent, false);
        return new TopHolder(view);
    }

    /**
     * Holds three alternative content groups; each bind shows one and hides the rest.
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
     * Null until set; onTitleClicked checks before calling.
     */
    private TitleSelectListener titleSelectListener;

    public void setTitleSelectListener(TitleSelectListener titleSelectListener) {
        this.titleSelectListener = titleSelectListener;
    }

    /**
     * Receives the tapped column's type code and the direction, 0 or 1.
     */
    public interface TitleSelectListener {
        void onTitleSelected(int type, int SortDirection);
    }
}
