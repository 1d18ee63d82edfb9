/*
 * Bottom sheet offering "all" plus five player positions, labeled either by number or by lane role
 * depending on the style flag passed to the constructor. Tapping any option reports an index from
 * 0 to 5 to the IndexSelectListener and then dismisses the sheet; cancel only dismisses it.
 * initContentView stores the inflated view in contentView, and bindViews uses that view to set the
 * labels and attach click handling.
 */
package com.garneto.app1.match.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.common.widget.xpopup.BottomPopupView;
import com.garneto.app1.match.R;

public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * True selects the numbered labels; false selects the lane-role labels.
     */
    private boolean useNumberedPositions;
    private View contentView;
    private IndexSelectListener listener;

    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean isCsGoStyle) {
        super(context);
        useNumberedPositions = isCsGoStyle;
        bindViews(contentView);
    }

    /**
     * Sets each of the five option labels from the style flag and routes every option click and
     * the cancel click to onClick.
     */
    private void bindViews(@NonNull View contentView) {
        contentView.findViewById(R.id.tv_all).setOnClickListener(this);

        TextView tv = contentView.findViewById(R.id.tv_one);
        tv.setText(useNumberedPositions ? "一号位" : "上单");
        tv.setOnClickListener(this);

        tv = contentView.findViewById(R.id.tv_two);
        tv.setText(useNumberedPositions ? "二号位" : "打野");
        tv.setOnClickListener(this);

        tv = contentView.findViewById(R.id.tv_three);
        tv.setText(useNumberedPositions ? "三号位" : "中单");
        tv.setOnClickListener(this);

        tv = contentView.findViewById(R.id.tv_four);
        tv.setText(useNumberedPositions ? "四号位" : "ADC");
        tv.setOnClickListener(this);

        tv = contentView.findViewById(R.id.tv_five);
        tv.setText(useNumberedPositions ? "五号位" : "辅助");
        tv.setOnClickListener(this);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }

        // Maps the tapped view to its index: "all" is 0, options one to five are 1 to 5, and any
        // other view gives -1. For example, tapping tv_three gives 3.
        int index = v.getId() == R.id.tv_all ? 0 :
                (v.getId() == R.id.tv_one ? 1 :
                        (v.getId() == R.id.tv_two ? 2 :
                                (v.getId() == R.id.tv_three ? 3 :
                                        (v.getId() == R.id.tv_four ? 4 :
                                                (v.getId() == R.id.tv_five ? 5 : -1)))));
        // The listener receives the index before the sheet is dismissed.
        listener.onIndexSelected(index);

        dismiss();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.r_q, parent, false);
        return view;
    }

    public void setListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        this.contentView = contentView;
    }

    public interface IndexSelectListener {
        void onIndexSelected(int index);
    }
}
