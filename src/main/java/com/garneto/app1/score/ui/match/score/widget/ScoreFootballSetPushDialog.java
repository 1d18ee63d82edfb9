/*
 * Shows a bottom-anchored dialog with seven checkable rows, one per kind of football push notice,
 * and a colored "n/7" count of the checked rows. When the dialog is created, each row's checked
 * state is read from a saved SpUtil boolean and the count is rebuilt from those states. Each click
 * toggles one row, stores a SettingData(type, 0 or 1) in tempMap under that row's preference key,
 * and moves the count up or down by one. The dialog's own code writes no preference; callers read
 * or replace the pending choices through getTempMap and setTempMap.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.baselib.widget.CheckableTextViewCheckbox;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;

public class ScoreFootballSetPushDialog extends Dialog implements View.OnClickListener {

    /**
     * Pending choices keyed by preference key; put replaces an earlier entry for the same key, so
     * toggling a row twice leaves only its last state.
     */
    private SimpleArrayMap<String, SettingData> tempMap = new SimpleArrayMap<>();

    /**
     * Number of checked rows: refreshData rebuilds it from the saved values, and setSelect moves
     * it by plus or minus one on each toggle.
     */
    private int countSwitch = 0;
    private TextView tv_push_count;
    private CheckableTextViewCheckbox liveupSwitch, startMatchSwitch, finishMatchSwitch, scoreSwitch, redcardSwitch, yellowcardSwitch, jiaoQiuSwitch;

    /**
     * Kept for the skin color lookup in setCheckedCount.
     */
    private Context context;

    public ScoreFootballSetPushDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * Binds the eight views and sets the row titles before refreshData runs, because refreshData
     * calls setChecked on every switch field.
     */
    private void initView() {
        tv_push_count = findViewById(R.id.tv_push_count);

        liveupSwitch = findViewById(R.id.checktv_liveupSwitch);
        startMatchSwitch = findViewById(R.id.checktv_startMatchSwitch);
        finishMatchSwitch = findViewById(R.id.checktv_finishMatchSwitch);
        scoreSwitch = findViewById(R.id.checktv_scoreSwitch);
        redcardSwitch = findViewById(R.id.checktv_redcardSwitch);
        yellowcardSwitch = findViewById(R.id.checktv_yellowcardSwitch);
        jiaoQiuSwitch = findViewById(R.id.checktv_JiaoQiuSwitch);

        liveupSwitch.setTitle("首发阵容");
        startMatchSwitch.setTitle("比赛开始");
        startMatchSwitch.setSubTitle("赛前5分钟");
        finishMatchSwitch.setTitle("比赛结束");
        scoreSwitch.setTitle("进球");
        redcardSwitch.setTitle("红牌");
        yellowcardSwitch.setTitle("黄牌");
        jiaoQiuSwitch.setTitle("角球");

        refreshData();

        // Listeners are attached last, after the saved states are shown.
        liveupSwitch.setOnClickListener(this);
        startMatchSwitch.setOnClickListener(this);
        finishMatchSwitch.setOnClickListener(this);
        scoreSwitch.setOnClickListener(this);
        redcardSwitch.setOnClickListener(this);
        yellowcardSwitch.setOnClickListener(this);
        jiaoQiuSwitch.setOnClickListener(this);

    }
    /**
     * Colors only the first character, the count digit: for "3/7" only "3" gets the skin secondary
     * color.
     */
    private void setCheckedCount(String content) {
        SpannableStringBuilder spannedText = new SpannableStringBuilder(content);
        spannedText.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.color_skin_main_secondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_push_count.setText(spannedText);

    }


    /**
     * Maps the clicked row's id to its preference key and a type number from 1 to 7; an
     * unrecognised id leaves key null, so nothing is recorded. For example, checking red card
     * while "2/7" is shown stores ("f_attPushRedcard", SettingData(5, 1)) and shows "3/7".
     */
    private void setSelect(CheckableTextViewCheckbox box, boolean isChecked) {
        String key = null;
        int type = 0;

        if (R.id.checktv_liveupSwitch == box.getId()) {
            key = "f_attPushLiveup";
            type = 1;
        } else if (R.id.checktv_startMatchSwitch == box.getId()) {
            key = "f_attPushStart";
            type = 2;
        } else if (R.id.checktv_finishMatchSwitch == box.getId()) {
            key = "f_attPushFinish";
            type = 3;
        } else if (R.id.checktv_scoreSwitch == box.getId()) {
            key = "f_attPushScore";
            type = 4;
        } else if (R.id.checktv_redcardSwitch == box.getId()) {
            key = "f_attPushRedcard";
            type = 5;
        } else if (R.id.checktv_yellowcardSwitch == box.getId()) {
            key = "f_attPushYellowcard";
            type = 6;
        } else if (R.id.checktv_JiaoQiuSwitch == box.getId()) {
            key = "f_attPushJiaoQiu";
            type = 7;
        }

        if (!TextUtils.isEmpty(key)) {
            // The value is 1 when the row is now checked and 0 when unchecked.
            tempMap.put(key, new SettingData(type, !isChecked ? 0 : 1));
            countSwitch += !isChecked ? -1 : 1;
            setCheckedCount(countSwitch + "/7");
        }


    }

    /**
     * Returns the field itself, so the caller also sees any later toggles.
     */
    public SimpleArrayMap<String, SettingData> getTempMap() {
        return tempMap;
    }

    @Override
    public void onClick(View v) {
        // Toggles first, so isChecked gives the new state that setSelect records.
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkableTextViewCheckbox = (CheckableTextViewCheckbox) v;
            checkableTextViewCheckbox.toggle();
            setSelect(checkableTextViewCheckbox, checkableTextViewCheckbox.isChecked());
        }
    }

    /**
     * Sets the layout, then makes the window full width at the bottom with a transparent
     * background and the bottom animation, and only then binds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_2e);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }


    /**
     * Resets the count to zero and reads the seven saved booleans, each defaulting to false,
     * setting each switch and adding one per checked row. It must run after initView has bound the
     * switches. tempMap is left as it is.
     */
    public void refreshData() {
        countSwitch = 0;
        boolean select = SpUtil.getBoolean("f_attPushLiveup", false);
        liveupSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushStart", false);
        startMatchSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushFinish", false);
        finishMatchSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushScore", false);
        scoreSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushRedcard", false);
        redcardSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushYellowcard", false);
        yellowcardSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        select = SpUtil.getBoolean("f_attPushJiaoQiu", false);
        jiaoQiuSwitch.setChecked(select);
        countSwitch += select ? 1 : 0;
        setCheckedCount(countSwitch + "/7");
    }

    /**
     * Later toggles are stored in the supplied map instead of the old one.
     */
    public void setTempMap(SimpleArrayMap<String, SettingData> tempMap) {
        this.tempMap = tempMap;
    }
}
