/*
 * Bottom-anchored, full-screen dialog with one non-cyclic wheel for choosing a company from a
 * list, which reports the choice to a listener. Callers chain setList, setSelectCompany and
 * setOnCompanySelectListener before showing the dialog, because initPickerView reads list and
 * indexCompany when the data is set up. Confirm passes the wheel's current item to the listener
 * and closes; cancel only closes.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.common.widget.picker.wheel.WheelView;
import com.garneto.app1.match.R;
import com.garneto.app1.score.data.CompanyWheel;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

/**
 * Description: 指数公司列表 弹窗选择
 */
public class IndexCompanySelectDialog extends BaseDialogFragment {

    private OptionPickerView<CompanyWheel> pickerView;

    private TextView cancelTv;

    private TextView confirmTv;

    private List<CompanyWheel> list;

    /**
     * Company to preselect, matched to list entries by book id rather than by identity.
     */
    private CompanyWheel indexCompany;

    public interface OnCompanySelectListener {

        void onSelect(CompanyWheel company);
    }

    private OnCompanySelectListener selectListener;

    @Override
    protected int getLayoutId() {
        return com.garneto.app1.score.R.layout.k_bs;
    }

    @Override
    protected void initView() {
        pickerView = findView(com.garneto.app1.score.R.id.opv_dialog_date_select);

        cancelTv = findView(com.garneto.app1.score.R.id.tv_dialog_season_cancel);
        confirmTv = findView(com.garneto.app1.score.R.id.tv_dialog_season_confirm);

        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    private void initPickerView() {
        // With no list the wheel is left unconfigured, so confirm reports whatever the empty
        // picker returns.
        if (list == null) {
            return;
        }
        pickerView.setData(list);
        pickerView.setSelectedTextSize(16f, true);
        pickerView.setAutoFitTextSize(true);
        // Text colours follow the active skin: one colour pair for the default skin, another for
        // any other skin.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }

        pickerView.setNormalTextSize(16f, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(com.garneto.app1.score.R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1f);

        WheelView<CompanyWheel> optionsWv1 = pickerView.getOptionsWv1();
        optionsWv1.setCyclic(false);
        // Without a preset company the wheel keeps its default position.
        if (indexCompany == null) {
            return;
        }
        // Selects the first entry whose book id equals the preset's, using TextUtils.equals so two
        // null ids also match. With ids [a, b, c] and preset b, position 1 is selected; with no
        // match the default stays.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getBookId(), indexCompany.getBookId())) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected void setListener() {

        cancelTv.setOnClickListener(v -> dismiss());

        // Dismisses even when no listener is set, so confirm then behaves like cancel.
        confirmTv.setOnClickListener(v -> {
            if (selectListener != null) {
                CompanyWheel dateBean = pickerView.getOpt1SelectedData();
                selectListener.onSelect(dateBean);
            }
            dismiss();
        });
    }

    public IndexCompanySelectDialog setList(List<CompanyWheel> list) {
        this.list = list;
        return this;
    }

    public IndexCompanySelectDialog setSelectCompany(CompanyWheel company) {
        indexCompany = company;
        return this;
    }

    public IndexCompanySelectDialog setOnCompanySelectListener(OnCompanySelectListener listener) {
        this.selectListener = listener;
        return this;
    }
}
