/*
 * Shows two wheel pickers in a dialog fragment that sits at the bottom and fills the screen. Each
 * picker is filled from a string list and starts on the first entry equal to a given value.
 * Confirm reads both current picks, passes them to selectListener and dismisses the dialog; cancel
 * only dismisses it. Moving the first wheel calls selectOptionListener with the new value and the
 * second picker, so the caller can change the second picker's options. initData and setListener
 * use the views that initView looks up, so they depend on initView running first.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.common.widget.picker.listener.OnOptionSelectedListener;
import com.garneto.app1.common.widget.picker.wheel.WheelView;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class RankSelectDialog extends BaseDialogFragment {
    private List<String> data1;
    private List<String> data2;

    private String select1;
    private String select2;
    /**
     * Receives the left and right picks on confirm; its Integer return value is ignored.
     */
    private Function2<String,String,Integer> selectListener;
    /**
     * Receives the first wheel's new value together with pickerView2.
     */
    private Function2<String,OptionPickerView<String>,Integer> selectOptionListener;
    private OptionPickerView<String> pickerView1;
    private OptionPickerView<String> pickerView2;
    private TextView cancelTv;
    private TextView confirmTv;

    /**
     * If select1 or select2 does not equal any entry in its list, that picker keeps its default
     * position.
     */
    public RankSelectDialog(List<String> data1, List<String> data2, String select1, String select2, Function2<String,String,Integer> selectListener,Function2<String,OptionPickerView<String>,Integer> selectOptionListener) {
        this.data1 = data1;
        this.data2 = data2;
        this.select2 = select2;
        this.select1 = select1;
        this.selectListener = selectListener;
        this.selectOptionListener = selectOptionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_select;
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    private void initPickerView() {
        pickerView1.setData(data1);
        pickerView1.setTextSize(16.0f, true);
        pickerView1.setAutoFitTextSize(true);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView1.setSelectedItemTextColorRes(R.color.color_ffffff);
            pickerView1.setNormalItemTextColorRes(R.color.grey_99);
        } else {
            pickerView1.setSelectedItemTextColorRes(R.color.color_222222);
            pickerView1.setNormalItemTextColorRes(R.color.color_4a4a4a);
        }
        pickerView1.setLineSpacing(16.0f, true);
        // Seven rows are visible at once, and both wheels are made non-cyclic below, so scrolling
        // stops at the first and last entries.
        pickerView1.setVisibleItems(7);
        pickerView1.setShowDivider(true);
        pickerView1.setDividerColorRes(R.color.color_divider);
        pickerView1.setDividerHeight(1f);

        WheelView<String> wheelView = pickerView1.getOptionsWv1();
        wheelView.setCyclic(false);

        pickerView2.setData(data2);
        pickerView2.setTextSize(16.0f, true);
        pickerView2.setAutoFitTextSize(true);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView2.setSelectedItemTextColorRes(R.color.color_ffffff);
            pickerView2.setNormalItemTextColorRes(R.color.grey_99);
        } else {
            pickerView2.setSelectedItemTextColorRes(R.color.color_222222);
            pickerView2.setNormalItemTextColorRes(R.color.color_4a4a4a);
        }
        pickerView2.setLineSpacing(16.0f, true);
        pickerView2.setVisibleItems(7);
        pickerView2.setShowDivider(true);
        pickerView2.setDividerColorRes(R.color.color_divider);
        pickerView2.setDividerHeight(1f);

        WheelView<String> wheelView2 = pickerView2.getOptionsWv1();
        wheelView2.setCyclic(false);

        // A linear search selects the first equal entry, then stops; a null select1 matches
        // nothing, because equals returns false.
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).equals(select1)) {
                pickerView1.setOpt1SelectedPosition(i);
                break;
            }
        }
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).equals(select2)) {
                pickerView2.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected void initView() {
        pickerView1 = findView(R.id.opv_dialog_round_select1);
        pickerView2 = findView(R.id.opv_dialog_round_select2);
        cancelTv = findView(R.id.tv_dialog_round_cancel);
        confirmTv = findView(R.id.tv_dialog_round_confirm);
        // Anchors the dialog to the bottom and makes it full screen.
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
        // The vibration fires on every confirm, but the picks are read only when a selectListener
        // exists.
        confirmTv.setOnClickListener(v -> {
         VibratorManager.INSTANCE.vibrate();
            if (selectListener != null) {
                // Overwrites the initial selections with the wheels' current values.
                select1 = pickerView1.getOpt1SelectedData();
                select2 = pickerView2.getOpt1SelectedData();
                if(selectListener != null)
                selectListener.invoke(select1,select2);
            }

            dismiss();
        });
        // Only the first picker reports scrolling; changes on the second are read only on confirm.
        pickerView1.setOnOptionsSelectedListener(new OnOptionSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int opt1Index, @Nullable String opt1Value, int opt2Index, @Nullable String opt2Value, int opt3Index, @Nullable String opt3Value) {
                if (selectOptionListener != null)
                    selectOptionListener.invoke(opt1Value,pickerView2);
            }
        });
    }
}
