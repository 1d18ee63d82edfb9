/*
 * Binds each CalendarDateEntity to one grid cell, showing its day and extra text and painting the
 * cell by its state. A single selected position, set through setSelectedPosition, decides which
 * enabled cell gets the highlighted background and white text. Disabled cells are always drawn
 * white with grey text, even when they sit at the selected position.
 */
package com.garneto.app1.score.component.widget.calendar;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.score.R;

import java.util.List;

public class CalendarMonthAdapter extends BaseQuickAdapter<CalendarDateEntity, BaseViewHolder> {

    /**
     * Layout position of the highlighted cell; -1 matches no cell, so nothing is highlighted.
     */
    private int sPosition = -1;

    public CalendarMonthAdapter() {
        super(R.layout.k_f2);
    }

    public Boolean isEmpty() {
        final List<CalendarDateEntity> data = getData();
        return data.isEmpty();
    }

    public void setSelectedPosition(int position) {
        this.sPosition = position;
        // With no data there are no cells to redraw, so the position is only stored and takes
        // effect at the next bind.
        if (isEmpty())
            return;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDateEntity item, int position) {
        helper.setText(R.id.data, item.day);
        helper.setText(R.id.tvExtra, item.extraText);
        if (item.isDisEnable) {
            helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.data, Color.parseColor("#CACDCF"));
            helper.setTextColor(R.id.tvExtra, Color.parseColor("#CACDCF"));
        } else {
            // The check uses the layout position, so the highlight follows the cell index, not a
            // particular date; a selected cell that is today gets a different drawable.
            if (sPosition == helper.getLayoutPosition()) {
                if (item.isToday) {
                    helper.setBackgroundRes(R.id.bg, R.drawable.n_fi);
                } else {
                    helper.setBackgroundRes(R.id.bg, R.drawable.n_f0);
                }
                helper.setTextColor(R.id.data, ContextCompat.getColor(mContext, R.color.white));
                helper.setTextColor(R.id.tvExtra, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(mContext, R.color.white));
                helper.setTextColor(R.id.data, Color.parseColor("#323334"));
                helper.setTextColor(R.id.tvExtra, Color.parseColor("#959698"));
            }
        }
    }
}
