/*
 * Shows a bottom, full-screen dialog with one wheel of MatchLibSeason entries for picking a
 * season. The caller sets the list, the season to preselect and the listener through chained
 * setters before showing it. initData then fills and styles the wheel and moves it to the preset,
 * and confirm passes the wheel's currently selected item to the listener.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

public class SeasonSelectDialog extends BaseDialogFragment {
    private OnSeasonSelectListener selectListener;

    private TextView cancelTv;
    private TextView confirmTv;
    private OptionPickerView<MatchLibSeason> pickerView;

    private MatchLibSeason selectSeason;
    /**
     * Must be set before initData runs; when it is null the wheel is left empty and unstyled.
     */
    private List<MatchLibSeason> seasonList;

    @Override
    protected int getLayoutId() {
        return com.garneto.app1.score.R.layout.k_b3;
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    @Override
    protected void initView() {
        pickerView = (OptionPickerView<MatchLibSeason>) findView(com.garneto.app1.score.R.id.opv_dialog_date_select);
        cancelTv = (TextView) findView(com.garneto.app1.score.R.id.tv_dialog_season_cancel);
        confirmTv = (TextView) findView(com.garneto.app1.score.R.id.tv_dialog_season_confirm);
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            if (selectListener != null) {
                // Takes the item from the wheel rather than from selectSeason, so the listener
                // gets whatever the user last scrolled to, not necessarily the preset.
                MatchLibSeason season = pickerView.getOpt1SelectedData();
                selectListener.onSeasonSelect(season);
            }
            dismiss();
        });
    }

    private void initPickerView() {
        if (seasonList == null) {
            return;
        }

        pickerView.setData(seasonList);
        pickerView.setSelectedItemTextSize(16f, true); // 选中文字大小
        pickerView.setAutoFitTextSize(true);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff); // 选中文字颜色
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff); // 正常文字颜色
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setNormalItemTextSize(16f, true); // 正常文字大小
        //设置可见item个数
        pickerView.setVisibleItems(7);
        //设置是否要显示分隔线
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(com.garneto.app1.score.R.color.color_skin_match_line_top);
        //设置分隔线厚度
        pickerView.setDividerHeight(1f);

        pickerView.getOptionsWv1().setCyclic(false);//设置不能循环滚动

        // Without a preset season the wheel keeps its default position.
        if (selectSeason == null) {
            return;
        }

        // Matches by seasonId with TextUtils.equals, which counts two null ids as equal. The first
        // match wins, and if nothing matches the wheel position is left unchanged. Example: ids
        // [s1, s2, s3] with preset s2 select position 1.
        for (int i = 0; i < seasonList.size(); i++) {
            if (TextUtils.equals(seasonList.get(i).getSeasonId(), selectSeason.getSeasonId())) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    public SeasonSelectDialog setSeasonList(List<MatchLibSeason> seasonList) {
        this.seasonList = seasonList;
        return this;
    }

    public SeasonSelectDialog setSelectSeason(MatchLibSeason selectSeason) {
        this.selectSeason = selectSeason;
        return this;
    }

    public SeasonSelectDialog setOnSeasonSelectListener(OnSeasonSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public interface OnSeasonSelectListener {
        void onSeasonSelect(MatchLibSeason selectSeason);
    }
}
