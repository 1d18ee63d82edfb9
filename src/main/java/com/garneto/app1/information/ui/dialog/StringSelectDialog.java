/*
 * Bottom sheet dialog that shows a single-column wheel of strings and reports the string the user
 * picks. Callers chain setContentList, setTittle and setOnSelectListener before the dialog is
 * shown, because initPickerView reads those fields when data is initialized. initView looks up the
 * views and sets the bottom, full-screen layout. initData fills and styles the picker. setListener
 * wires cancel to a plain dismiss, and confirm to vibrate, notify the listener and then dismiss.
 */
package com.garneto.app1.information.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.common.widget.picker.wheel.WheelView;
import com.garneto.app1.information.R;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

public class StringSelectDialog extends BaseDialogFragment {

    private OptionPickerView<String> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView tvTitle;

    private List<String> contentList;
    private OnSelectListener selectListener;
    private String content;
    private String mTittle;

    /**
     * Stores the list reference rather than a copy; with a null list the wheel is never
     * configured.
     */
    public StringSelectDialog setContentList(List<String> contentList) {
        this.contentList = contentList;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_8;
    }

    @Override
    protected void initView() {
        pickerView = findView(R.id.opv_dialog_date_select);
        cancelTv = findView(R.id.tv_dialog_season_cancel);
        confirmTv = findView(R.id.tv_dialog_season_confirm);
        tvTitle = findView(R.id.tvTitle);

        // Places the dialog at the bottom of the screen and makes it full width.
        setBottom(true);
        setFullScreen(true);
    }

    private void initPickerView() {
        // With no list, the method returns before the title, data and styling are applied, so the
        // picker stays in its layout defaults.
        if (contentList == null) {
            return;
        }

        // The title is replaced only for non-empty text; otherwise the layout's own title text
        // stays.
        if (!StringUtils.isEmpty(mTittle)) {
            tvTitle.setText(mTittle);
        }

        pickerView.setData(contentList);
        pickerView.setTextSize(16.0F, true);
        pickerView.setAutoFitTextSize(true);

        // Wheel text colors follow the active skin: one pair of colors for the default skin and
        // another pair for every other skin.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setLineSpacing(16.0F, true);
        // Shows seven rows at a time. Cyclic scrolling is turned off below, so the wheel stops at
        // the first and last entries.
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1f);

        WheelView<String> optionsWv1 = pickerView.getOptionsWv1();
        optionsWv1.setCyclic(false);

        if(this.content == null){
            return;
        }

        // Preselects the first entry equal to content. If nothing matches, the wheel keeps its
        // default position.
        for (int i = 0; i < contentList.size(); ++i) {
            if (TextUtils.equals(contentList.get(i), content)) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    @Override
    protected void setListener() {
        // Cancel closes the dialog without calling the listener.
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            // The vibration happens on every confirm, even when no listener is set.
            VibratorManager.INSTANCE.vibrate();
            if (selectListener != null) {
                String opt1SelectedData = pickerView.getOpt1SelectedData();
                // indexOf returns the first equal entry, so duplicates map to the earlier
                // position. For example, with ["A","B","A"], picking the third row reports index
                // 0.
                selectListener.onSelect(opt1SelectedData, contentList.indexOf(opt1SelectedData));
            }
            dismiss();
        });
    }

    public StringSelectDialog setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * The title only takes effect if it is set before initPickerView runs.
     */
    public StringSelectDialog setTittle(String tittle) {
        mTittle = tittle;
        return this;
    }

    /**
     * Receives the chosen string and its index in the content list.
     */
    public interface OnSelectListener {
        void onSelect(String date, int index);
    }
}
