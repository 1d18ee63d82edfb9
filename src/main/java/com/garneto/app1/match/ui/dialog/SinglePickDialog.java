/*
 * Bottom dialog with a single non-cyclic wheel of strings. The caller supplies the rows, the
 * preselected value and a confirm listener through chained setters. initView configures the wheel
 * from those fields, so setDataList and setSelectNum must be called before the view is created.
 * Confirm dismisses the dialog and then hands the wheel's selected string to the listener; cancel
 * only dismisses it.
 */
package com.garneto.app1.match.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.widget.picker.wheel.WheelView;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseDialogFragment;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

/**
 * 单滚轮选择器
 */
public class SinglePickDialog extends BaseDialogFragment {
    private WheelView<String> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;
    private List<String> dataList;
    /**
     * The value to preselect, matched against dataList with equals.
     */
    private String selectNum;
    private OnConfirmClickListener clickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.l_n;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        pickerView = (WheelView<String>) findView(R.id.wv_dialog_picker);
        cancelTv = (TextView) findView(R.id.tv_dialog_cancel);
        confirmTv = (TextView) findView(R.id.tv_dialog_confirm);

        initOptionPickerView();
        setBottom(true);
    }

    public SinglePickDialog setDataList(List<String> list) {
        dataList = list;
        return this;
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener((v) -> dismiss());
        // The dialog is dismissed first, and the selected text is then read from the wheel and
        // passed on. If either the listener or the wheel is missing, the callback is skipped.
        confirmTv.setOnClickListener((v) -> {
            dismiss();
            if (clickListener != null && pickerView != null) {
                String content = pickerView.getSelectedItemData();
                clickListener.onConfirm(content);
            }
        });
    }

    public SinglePickDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public SinglePickDialog setSelectNum(String num) {
        selectNum = num;
        return this;
    }

    private void initOptionPickerView() {
        pickerView.setData(dataList);
        pickerView.setTextSize(17.0F, true);
        pickerView.setAutoFitTextSize(true);
        // Text colors follow the active skin: light colors for the default skin, darker colors
        // otherwise.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setLineSpacing(15.0F, true);

        //设置显示的个数
        pickerView.setVisibleItems(7);
        pickerView.setCyclic(false);
        pickerView.setShowDivider(true);
        pickerView.setDividerColor(0xFFE7F0FC);
        pickerView.setDividerHeight(0.5f,true);
        // If selectNum is not in the list, indexOf returns -1 and the wheel keeps its default
        // position. For example, rows ["1","2","3"] with selectNum "2" select position 1.
        int currentPosition = dataList.indexOf(selectNum);
        if (currentPosition >= 0) {
            pickerView.setSelectedItemPosition(currentPosition);
        }
    }


    public interface OnConfirmClickListener {
        void onConfirm(String content);
    }
}
