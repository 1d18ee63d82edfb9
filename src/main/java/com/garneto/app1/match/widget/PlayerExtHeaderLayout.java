/*
 * Header for a player's match statistics with two controls: a mode toggle and a drop-down of
 * choices for that mode. `byMatch` and `selectedIndex` are shared state, and `updateView` renders
 * both into the two labels. A tap on the mode asks the listener before flipping mode and resetting
 * the index. A tap on the drop-down opens a `CompetetionDropDownDialog` in an XPopup under
 * `typeNameText`, and a pick writes back through `onItemSelected`. The event-mode choices come
 * only from `setDataList`.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.common.widget.xpopup.XPopup;
import com.garneto.app1.common.widget.xpopup.core.BasePopupView;
import com.garneto.app1.common.widget.xpopup.enums.PopupPosition;
import com.garneto.app1.common.widget.xpopup.interfaces.SimpleCallback;
import com.garneto.app1.match.R;
import com.garneto.app1.match.ui.dialog.CompetetionDropDownDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选手页面-比赛统计信息头部
 */
public class PlayerExtHeaderLayout extends RelativeLayout {

    private TextView matchTypeText;
    private TextView typeNameText;
    private ImageView arrowIcon;

    /**
     * Starts true, so the first render shows the fixed list and its first entry, "近 10 场".
     */
    private boolean byMatch = true;
    private CompetetionDropDownDialog dropDownDialog;
    private int selectedIndex = 0;//当前下拉列表中选中项的索引
    /**
     * Held by reference; `setDataList` does not copy it or refresh the labels.
     */
    private List<String> dataList;
    /**
     * Kept so that a second tap on the drop-down while it is showing closes it instead of opening
     * another.
     */
    private BasePopupView popupView;
    private OnSelectListener selectListener;

    public PlayerExtHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_8, this, true);
        matchTypeText = findViewById(R.id.tv_match_type);
        typeNameText = findViewById(R.id.tv_type_name);
        arrowIcon = findViewById(R.id.iv_type_icon);

        findViewById(R.id.ll_match_type).setOnClickListener(this::onTypeClick);
        findViewById(R.id.fl_drop_down).setOnClickListener(this::onDropDownClick);
        updateView();
    }

    private void onTypeClick(View v) {
        // The listener is offered the proposed new mode with index -1 and an empty name. Returning
        // false cancels the switch. With no listener the switch always happens.
        boolean ret = selectListener != null ? selectListener.onSelect(!byMatch, -1, "") : true;
        if (ret) {
            byMatch = !byMatch;
            // The index resets because the two modes use different lists, and an old index may not
            // exist in the new one.
            selectedIndex = 0;
            updateView();
        }
    }

    private void onDropDownClick(View v) {
        showDropDown();
    }

    private List<String> getDroDownData() {
        // May return null if `setDataList` was never called; callers check for that.
        if (!byMatch) {//按赛事
            return dataList;
        } else {//按场次
            // Built anew on each call, so it holds no state between calls.
            List<String> roundList = new ArrayList<>();
            roundList.add("近 10 场");
            roundList.add("近 20 场");
            roundList.add("近 30 场");
            roundList.add("近 40 场");
            roundList.add("近 50 场");
            return roundList;
        }
    }

    /**
     * Unlike `onTypeClick`, the listener's return value is ignored here. The selection and label
     * change regardless.
     */
    private void onItemSelected(int index, String typeName) {
        selectedIndex = index;
        typeNameText.setText(typeName);
        if (selectListener != null) {
            selectListener.onSelect(byMatch, index, typeName);
        }
    }

    private void showDropDown() {
        // No popup opens when the current mode has no choices, for example in event mode before
        // `setDataList`.
        if (getDroDownData() == null || getDroDownData().isEmpty()) {
            return;
        }
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            return;
        }
        // A new dialog is built on each open, so it always shows the current mode's list with
        // `selectedIndex` marked.
        dropDownDialog = new CompetetionDropDownDialog(getContext());
        dropDownDialog.setDataWithSelection(getDroDownData(), selectedIndex);
        dropDownDialog.setOnSelectListener(this::onItemSelected);
        // The shadowless popup is anchored below `typeNameText`, offset by `dp_5`. Its show and
        // dismiss callbacks keep the arrow's selected state in step with whether the popup is
        // visible.
        popupView = new XPopup.Builder(getContext())
                .setHasShadowBg(false)
                .atView(typeNameText)
                .watchView(typeNameText)
                .offsetY(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow() {
                        arrowIcon.setSelected(true);
                    }

                    @Override
                    public void onDismiss() {
                        arrowIcon.setSelected(false);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(dropDownDialog);
        popupView.show();
    }

    /**
     * Public so a caller can re-render after `setDataList`, which does not redraw on its own.
     */
    public void updateView() {
        matchTypeText.setText(byMatch ? "按场次" : "按赛事");
        List<String> droDownData = getDroDownData();
        // An index outside the list leaves `typeNameText` unchanged. For example, index 3 with a
        // two-item event list keeps the previous text.
        if (droDownData != null && droDownData.size() > selectedIndex) {
            typeNameText.setText(droDownData.get(selectedIndex));
        }
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * Receives both mode toggles (index -1) and item picks. Only its answer to a toggle is used.
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        /**
         * @param byMatch 按场次->true 按赛事->false
         * @param index 选中项索引，切换类型时为 -1
         * @param name 选中项文字
         * @return true->执行默认操作 false->消耗本次操作
         */
        boolean onSelect(boolean byMatch, int index, String name);
    }
}
