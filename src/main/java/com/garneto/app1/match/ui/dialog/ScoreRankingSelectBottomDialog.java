/*
 * Bottom sheet that lists CompetitionTeamWorldRankingType entries by their value text, under a
 * title for either time or region selection. setDataWithSelection fills the list, sizes it, and
 * scrolls to the selection. A row tap stores the new selection, reports its position to the
 * IndexSelectListener, optionally dismisses the sheet, and repaints the highlight. The views and
 * adapter are created in initContentView, which must run before setDataWithSelection.
 */
package com.garneto.app1.match.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.garneto.app1.common.widget.xpopup.BottomPopupView;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetitionTeamWorldRankingType;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView titleView;
    private EasyAdapter<CompetitionTeamWorldRankingType> adapter;

    private IndexSelectListener listener;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * With six rows or fewer, the list wraps its content; with more rows it gets a fixed 315dp
     * height and scrolls. For example, 4 rows wrap, while 7 rows are capped at 315dp. Returns true
     * only when data is empty.
     */
    public boolean setDataWithSelection(List<CompetitionTeamWorldRankingType> data, int selectedIndex, boolean isTimeSelect) {
        // isTimeSelect chooses between the time title and the region title.
        titleView.setText(isTimeSelect ? "时间" : "赛区");
        this.selectedIndex = selectedIndex;
        if (data.size() <= 6) {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            recyclerView.getLayoutParams().height = DpUtil.dp2px(315.0F);
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(selectedIndex);

        return data.size() == 0;
    }

    /**
     * The row drawn in the highlight color; bind reads it and a tap updates it.
     */
    private int selectedIndex = 0;

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, and it dismisses the sheet
        // without reporting an index.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.r_f, parent, false);
        return view;
    }

    public void setListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        titleView = contentView.findViewById(R.id.tv_title);

        recyclerView = contentView.findViewById(R.id.rv_item_contents);

        adapter = new EasyAdapter<CompetitionTeamWorldRankingType>(new ArrayList<>(), R.layout.x_0) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull CompetitionTeamWorldRankingType s, int position) {
                TextView tv = holder.getView(R.id.tv_content);
                tv.setText(s.value);
                // The selected row is drawn in blue and the others in dark gray; the divider is
                // hidden under the last row.
                tv.setTextColor(Color.parseColor(selectedIndex == position ? "#67b6ff" : "#333333"));
                holder.getView(R.id.line).setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The index is stored before notifyDataSetChanged, so the repaint moves the
                // highlight to the tapped row.
                ScoreRankingSelectBottomDialog.this.selectedIndex = position;
                if (ScoreRankingSelectBottomDialog.this.listener != null) {
                    ScoreRankingSelectBottomDialog.this.listener.onIndexSelected(position);
                }

                if (ScoreRankingSelectBottomDialog.this.popupInfo.autoDismiss) {
                    ScoreRankingSelectBottomDialog.this.dismiss();
                }

                ScoreRankingSelectBottomDialog.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public interface IndexSelectListener {
        void onIndexSelected(int index);
    }
}
