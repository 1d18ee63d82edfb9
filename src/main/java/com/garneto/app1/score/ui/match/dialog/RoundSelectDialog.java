/*
 * Shows a bottom, full-screen picker dialog with up to three linked wheels built from a list of
 * RoundInfo groups: group names, the chosen group's round names, and the chosen round's boList
 * strings. The caller supplies the list and optional starting indices through the chained setters
 * before showing it. initView works out how many columns apply and hides the rest, and initData
 * fills the visible wheels. Picking in one column resets the indices below it and refills those
 * wheels from getDate, and confirming hands the three indices to the OnRoundSelectListener.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import com.garneto.app1.baselib.api.data.RoundInfo;
import com.garneto.app1.baselib.api.data.RoundItem;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.LinkedList;
import java.util.List;

public class RoundSelectDialog extends BaseDialogFragment {
    private OnRoundSelectListener selectListener;

    private OptionPickerView<String> pickerView1;
    private OptionPickerView<String> pickerView2;
    private OptionPickerView<String> pickerView3;
    private TextView cancelTv;
    private TextView confirmTv;

    /**
     * Must be set before the dialog is shown, because initView iterates it directly; initData and
     * SetPickerView return early when it is null.
     */
    private List<RoundInfo> roundInfoList;
    /**
     * Number of columns in use (1 to 3), derived in initView; it stays 0 when the list has no
     * groups, and then getDate returns null for levels 2 and 3.
     */
    private int selectLevel;
    private int selectGroupIndex = 0;
    private int selectRoundIndex = 0;
    private int selectBoIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.k_b6;
    }

    @Override
    protected void initData() {
        if (roundInfoList == null) {
            return;
        }

        // Relies on initView having run, since it reads the picker fields and selectLevel set
        // there; columns 2 and 3 are filled only when getDate returns a list for them.
        SetPickerView(pickerView1, getDate(1), selectGroupIndex);

        List<String> date2 = getDate(2);
        if (date2 != null) {
            SetPickerView(pickerView2, date2, selectRoundIndex);
        }

        List<String> date3 = getDate(3);
        if (date3 != null) {
            SetPickerView(pickerView3, date3, selectBoIndex);
        }

    }

    @Override
    protected void initView() {
        cancelTv = (TextView) findView(R.id.tv_dialog_round_cancel);
        confirmTv = (TextView) findView(R.id.tv_dialog_round_confirm);

        pickerView1 = (OptionPickerView<String>) findView(R.id.opv_dialog_round_select1);
        pickerView2 = (OptionPickerView<String>) findView(R.id.opv_dialog_round_select2);
        pickerView3 = (OptionPickerView<String>) findView(R.id.opv_dialog_round_select3);

        // 层级由最后一个分组决定
        for (int i = 0; i < roundInfoList.size(); i++) {
            // selectLevel is reset for every group, so only the last group decides it: 1 if that
            // group has no rounds, otherwise its last round decides, 3 when that round's boList
            // has entries and 2 when it is empty. Example: last group with rounds r1 (boList of 2)
            // then r2 (empty boList) goes 3, then 2, ending at 2.
            selectLevel = 1;

            for (int j = 0; j < roundInfoList.get(i).getRoundList().size(); j++) {
                selectLevel = 3;

                if (roundInfoList.get(i).getRoundList().get(j).boList.size() <= 0){
                    selectLevel = 2;
                }
            }
        }

        // 根据selectLevel决定显示
        if (selectLevel == 1){
            pickerView2.setVisibility(View.GONE);
            pickerView3.setVisibility(View.GONE);
        }else if (selectLevel == 2){
            pickerView3.setVisibility(View.GONE);

            // 只有一个分组时隐藏第一列
            if (roundInfoList.size() == 1){
                // With a single group there is nothing to choose in the first column, so it is
                // hidden at levels 2 and 3; at level 1 it stays visible.
                pickerView1.setVisibility(View.GONE);
            }
        }else if (selectLevel==3){
            if (roundInfoList.size() == 1){
                pickerView1.setVisibility(View.GONE);
            }
        }

        pickerView1.setOnOptionsSelectedListener((opt1Pos, opt1Tx, opt2Pos, opt2Tx, opt3Pos, opt3Tx) -> {
            // Each picker shows one option column, so opt1Pos is the index picked in that wheel. A
            // new group resets the round and bo indices to 0 before refilling, since the old
            // indices may not fit the new group.
            selectGroupIndex = opt1Pos;
            selectRoundIndex = 0;
            selectBoIndex = 0;
            List<String> date2 = getDate(2);
            if (date2 != null) {
                SetPickerView(pickerView2, date2, selectRoundIndex);
            }

            // A group with no rounds gets an empty third column instead of a getDate(3) call,
            // which at level 3 would read round 0 of that empty list and throw.
            List<String> date3 = roundInfoList.get(selectGroupIndex).getRoundList().isEmpty()
                    ? new LinkedList<>() : getDate(3);
            if (date3 != null) {
                SetPickerView(pickerView3, date3, selectRoundIndex);
            }
        });

        pickerView2.setOnOptionsSelectedListener((opt1Pos, opt1Tx, opt2Pos, opt2Tx, opt3Pos, opt3Tx) -> {
            // A new round clears the bo index and reloads the third column from that round's
            // boList.
            selectRoundIndex = opt1Pos;
            selectBoIndex = 0;
            List<String> date3 = getDate(3);
            if (date3 != null) {
                SetPickerView(pickerView3, date3, selectBoIndex);
            }
        });

        pickerView3.setOnOptionsSelectedListener((opt1Pos, opt1Tx, opt2Pos, opt2Tx, opt3Pos, opt3Tx) -> {
            selectBoIndex = opt1Pos;
        });

        setBottom(true);
        setFullScreen(true);
    }

    /**
     * Loads datas into the given wheel, applies the text and divider styling for the active skin,
     * and moves the selection to currentPosition.
     */
    private void SetPickerView(OptionPickerView<String> pickerView, List<String> datas, int currentPosition) {
        if (roundInfoList == null) {
            return;
        }

        pickerView.setData(datas);
        pickerView.setSelectedItemTextSize(16f, true); // 选中文字大小
        pickerView.setAutoFitTextSize(true);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_e6ffffff); // 选中文字颜色
            pickerView.setNormalItemTextColorRes(R.color.white_99); // 正常文字颜色
            pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_2c2a29);
            pickerView.setNormalItemTextColorRes(R.color.grey_4a);
            pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        }
        pickerView.setNormalItemTextSize(16f, true); // 正常文字大小
        //设置可见item个数
        pickerView.setVisibleItems(7);
        //设置是否要显示分隔线
        pickerView.setShowDivider(true);
        //设置分隔线厚度
        pickerView.setDividerHeight(1f);

        pickerView.getOptionsWv1().setCyclic(false);//设置不能循环滚动
        pickerView.getOptionsWv1().setCyclic(false);//设置不能循环滚动
        pickerView.setLineSpacing(20f, true);
        pickerView.setResetSelectedPosition(true);
        pickerView.setOpt1SelectedPosition(currentPosition);
    }

    private void SetPickerViewData(OptionPickerView<String> pickerView, List<String> datas) {
        pickerView.setData(datas);
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            // Reports the three stored indices rather than reading the wheels, so a hidden column
            // reports whatever index it holds; cancel closes without notifying.
            VibratorManager.INSTANCE.vibrate();
            if (selectListener != null) {
                selectListener.onRoundSelect(selectGroupIndex, selectRoundIndex, selectBoIndex);
            }
            dismiss();
        });
    }

    /**
     * 获取数据
     * @param level 需要获取第几层数据
     * @return 数据
     */
    List<String> getDate(int level){
        // Level 1 lists every group name; level 2 lists the selected group's round names only when
        // selectLevel is above 1; any other level returns the selected round's boList only when
        // selectLevel is above 2. Null means the data does not reach that level, and callers skip
        // the column.
        if (level == 1){
            // 默认返回第一级数据
            List<String> defaultDatas = new LinkedList<>();

            for (int i = 0; i < roundInfoList.size(); i++) {
                defaultDatas.add(roundInfoList.get(i).getGroupName());
            }
            return defaultDatas;
        }else if (level == 2){ // 第二、第三级要判断第1 2级保存的数据
            if (selectLevel > 1){
                List<RoundItem> roundList = roundInfoList.get(selectGroupIndex).getRoundList();

                List<String> round2Datas = new LinkedList<>();
                for (int i = 0; i < roundList.size(); i++) {
                    round2Datas.add(roundList.get(i).round);
                }

                return round2Datas;
            }
        }else {
            if (selectLevel > 2){
                return roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).boList;
            }
        }

        return null;
    }


    public RoundSelectDialog setRoundInfoList(List<RoundInfo> roundInfoList) {
        this.roundInfoList = roundInfoList;
        return this;
    }

    public RoundSelectDialog setOnSelectRoundListener(OnRoundSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * initData uses these as each wheel's starting position, so each should be a valid index into
     * the list it selects from.
     */
    public RoundSelectDialog setSelectRound(int selectGroupIndex, int selectRoundIndex, int selectBoIndex) {
        this.selectGroupIndex = selectGroupIndex;
        this.selectRoundIndex = selectRoundIndex;
        this.selectBoIndex = selectBoIndex;
        return this;
    }

    public int getSelectLevel(){
        return selectLevel;
    }

    public interface OnRoundSelectListener {
        void onRoundSelect(int selectGroupIndex, int selectRoundIndex, int selectBoIndex);
    }

}
