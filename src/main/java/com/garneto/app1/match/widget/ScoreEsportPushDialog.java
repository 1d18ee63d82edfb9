/*
 * Shows a bottom dialog with two checkable rows that turn push alerts on or off for match start
 * and match finish, plus an "n/2" counter of how many are on. onCreate sets the layout and window,
 * then initViews finds the views, labels them and calls updateSwitches, which reads both flags
 * from MatchNoticeManager, checks the rows and rebuilds the counter. Each click toggles a row, and
 * onSwitchToggled writes that flag and the new count back to MatchNoticeManager and redraws the
 * counter. selectedCount is the state shared by the load path and the click path.
 */
package com.garneto.app1.match.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.widget.CheckableTextViewCheckbox;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;

public class ScoreEsportPushDialog extends Dialog implements View.OnClickListener {

    /**
     * Number of rows currently on. updateSwitches resets it from the stored flags to a value from
     * 0 to 2, and each toggle then moves it by one.
     */
    private int selectedCount = 0;

    private CheckableTextViewCheckbox startMatchSwitch;
    private CheckableTextViewCheckbox finishMatchSwitch;

    /**
     * Kept so updateCountText can resolve the skin color for the counter.
     */
    private Context context;


    public ScoreEsportPushDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * Null until onCreate runs initViews; getPushCountText checks for that case.
     */
    private TextView pushCountView;

    private void initViews() {
        pushCountView = findViewById(R.id.tv_push_count);
        startMatchSwitch = findViewById(R.id.checktv_startMatchSwitch);
        finishMatchSwitch = findViewById(R.id.checktv_finishMatchSwitch);

        // Titles are set in code, and only the start row gets a subtitle ("5 minutes before the
        // match").
        startMatchSwitch.setTitle("比赛开始");
        startMatchSwitch.setSubTitle("赛前5分钟");
        finishMatchSwitch.setTitle("比赛结束");

        // The rows are checked from stored state before the click listeners are attached.
        updateSwitches();

        startMatchSwitch.setOnClickListener(this);
        finishMatchSwitch.setOnClickListener(this);

    }

    // Highlights the first character (the selected count) of the text
    private void updateCountText(String text) {
        // The span runs from index 0 to 1, so it colors only the first character, which is the
        // count digit; for "1/2" only the "1" takes the color.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.color_skin_main_secondary)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        pushCountView.setText(builder);
    }

    private void onSwitchToggled(CheckableTextViewCheckbox checkedView, boolean isChecked) {
        int id = checkedView.getId();
        if (id == R.id.checktv_startMatchSwitch) {
            MatchNoticeManager.setStartPush(isChecked);
        } else if (id == R.id.checktv_finishMatchSwitch) {
            MatchNoticeManager.setFinishPush(isChecked);
        }
        // Adjusts by one instead of recounting: with both rows on (2), unchecking finish gives 1
        // and the text "1/2".
        this.selectedCount += isChecked ? 1 : -1;
        // The count is saved together with the flag written above.
        MatchNoticeManager.setPushNum(selectedCount);
        updateCountText(selectedCount + "/2");
    }

    public String getPushCountText() {
        if (pushCountView == null) {
            return "";
        }
        // Concatenating with "" turns the spanned CharSequence into a plain String, so the color
        // span is not carried over.
        return "" + pushCountView.getText();
    }

    /**
     * Rebuilds the count from the stored flags; for example, start on and finish off gives 1 and
     * "1/2". It reads the row fields, so it must run after onCreate has called initViews.
     */
    public void updateSwitches() {
        this.selectedCount = 0;
        boolean startPush = MatchNoticeManager.isStartPush();
        startMatchSwitch.setChecked(startPush);
        selectedCount += startPush ? 1 : 0;
        boolean finishPush = MatchNoticeManager.isFinishPush();
        finishMatchSwitch.setChecked(finishPush);
        selectedCount += finishPush ? 1 : 0;
        updateCountText(selectedCount + "/2");
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other kind of view are ignored.
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox checkedTextView = (CheckableTextViewCheckbox) v;
            // The row is toggled first, so isChecked holds the new state that is passed on and
            // saved.
            checkedTextView.toggle();
            boolean isChecked = checkedTextView.isChecked();
            onSwitchToggled(checkedTextView, isChecked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_1);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window sits at the bottom at full width, with a transparent background so only the
        // layout's own drawing shows.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        // Must come after setContentView, because findViewById needs the inflated layout.
        initViews();
    }

}
