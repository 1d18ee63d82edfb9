/*
 * Bottom-anchored dialog that lets the user edit a Vote's title, its option list and its end time,
 * then hands the edited Vote to a DialogListener. showForVote stores the Vote through
 * populateVote; the views are only filled once onCreate has built them and set viewsReady, so
 * populateVote runs again there with the stored Vote. While the dialog is open, the title watcher
 * and the time picker write straight into the shared vote field, and updateSubmitState enables the
 * submit button from that state. Clicking submit runs isInputValid, which shows a toast for the
 * first rule that fails, before onResult is called.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.entity.TimeStringWheel;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.KeyboardUtils;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.ThreeColumnWheelDialog;
import com.garneto.app1.common.data.bean.Vote;
import com.garneto.app1.common.data.bean.VoteItem;

import java.util.ArrayList;
import java.util.List;

public class VoteEditDialog extends Dialog {
    private ImageView closeButton;
    private TextView submitButton;
    private ViewGroup addItemLayout;
    private ViewGroup voteTimeLayout;
    private TextView voteTimeText;
    private EditText titleInput;
    private RecyclerView recyclerView;
    private VoteEditAdapter optionAdapter;
    /**
     * Receives onResult with the edited vote after a valid submit, and cancel when the close
     * button is tapped; when null, both clicks do nothing beyond validation.
     */
    private DialogListener<Vote> listener;
    /**
     * Shared, mutable model of the dialog: set by populateVote and written by the title watcher
     * and the time picker. The title watcher dereferences it, so it must be assigned before any
     * title text change, which populateVote does before calling setText.
     */
    private Vote vote;
    /**
     * False until onCreate has found the views; populateVote only touches views when this is true,
     * so a call from showForVote before the first show just stores the vote.
     */
    private boolean viewsReady;
    private Activity activity;

    public VoteEditDialog(@NonNull Activity activityContext) {
        super(activityContext, R.style.common_dialog);
        this.activity = activityContext;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: the title, then
     * every option, then the end date. The title needs at least 4 characters counting spaces and
     * must not be blank, so "ab  " passes while "    " fails. Any exception, for example from a
     * null title, makes the result false with no toast.
     */
    private boolean isInputValid() {
        try {
            if (vote.getVoteTitle().length() < 4 || vote.getVoteTitle().trim().length() == 0) {
                ToastUtils.show("标题至少为4个字符");
                return false;
            }
            List<VoteItem> items = optionAdapter.getData();
            // Each option must be non-blank and must differ from every other option by exact
            // String.equals, so "A" and "A " count as different; the nested loop compares every
            // pair in both directions.
            for (VoteItem item : items) {
                String option = item.getVoteOption();
                if (TextUtils.isEmpty(option) || option.trim().length() == 0) {
                    ToastUtils.show("选项不能为空");
                    return false;
                }
                for (VoteItem otherItem : items) {
                    if (otherItem != item && option.equals(otherItem.getVoteOption())) {
                        ToastUtils.show("选项内容重复，请调整后再试");
                        return false;
                    }
                }
            }
            // The end date is stored as a millisecond string and must lie strictly after the
            // current time at the moment of the click.
            if (StringParser.toLong(vote.getEndDate()) <= System.currentTimeMillis()) {
                ToastUtils.show("投票截止时间需大于当前时间");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the title and the first two options gate the button; the full checks run on click. This
     * reads items 0 and 1, and with fewer than two items the button stays disabled.
     */
    private void updateSubmitState() {
        List<VoteItem> items = vote.getOptionList();
        if (items.size() > 1 && !TextUtils.isEmpty(vote.getVoteTitle().trim()) && !TextUtils.isEmpty(items.get(0).getVoteOption().trim()) && !TextUtils.isEmpty(items.get(1).getVoteOption().trim())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Builds 365 wheel entries, one per day, starting with today and stepping by 86,400,000 ms, so
     * entry 1 is today plus one day. The text uses the same yyyy-MM-dd pattern that showTimePicker
     * formats the end date with, so indexOfWheelText can match them.
     */
    private List<TimeStringWheel> buildDateItems(long today) {
        List<TimeStringWheel> result = new ArrayList<>();
        int totalDays = 365;
        for (int day = 0; day < totalDays; day++) {
            String text = DateUtil.format(day * 86400000L + today, "yyyy-MM-dd");
            result.add(new TimeStringWheel(text));
        }
        return result;
    }

    /**
     * Hours are zero-padded to two digits, "00" to "23", so they match the HH text that
     * showTimePicker looks up; hour 7 becomes "07".
     */
    private List<TimeStringWheel> buildHourItems() {
        List<TimeStringWheel> result = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            String text = hour < 10 ? ("0" + hour) : ("" + hour);
            result.add(new TimeStringWheel(text));
        }
        return result;
    }

    /**
     * Minutes run from "00" to "59", padded the same way to match the mm pattern.
     */
    private List<TimeStringWheel> buildMinuteItems() {
        List<TimeStringWheel> result = new ArrayList<>();
        for (int minute = 0; minute < 60; minute++) {
            String text = minute < 10 ? ("0" + minute) : ("" + minute);
            result.add(new TimeStringWheel(text));
        }
        return result;
    }

    /**
     * Returns the index of the first entry whose text equals wanted, or 0 when the list is null or
     * nothing matches. An end date more than 364 days ahead therefore selects the first date,
     * today.
     */
    private int indexOfWheelText(List<TimeStringWheel> items, String wanted) {
        if (items == null) {
            return 0;
        }
        for (int index = 0; index < items.size(); index++) {
            TimeStringWheel item = items.get(index);
            if (item != null && item.getText().equals(wanted)) {
                return index;
            }
        }
        return 0;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity {@link Activity}
     * @param view     {@link View}
     */
    public static void hideKeyboard(Activity activity, View view) {
        // Uses the given view's window token, so that view must be attached to a window for the
        // request to reach the input method.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Looks up the views, starts the submit button disabled and gives the adapter an empty list;
     * populateVote later supplies the real options. bindListeners is called last because the
     * listeners use these fields.
     */
    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        submitButton = findViewById(R.id.tv_add);
        submitButton.setEnabled(false);
        addItemLayout = findViewById(R.id.layout_add_item);
        voteTimeLayout = findViewById(R.id.layout_vote_time);
        voteTimeText = findViewById(R.id.tv_vote_time);
        titleInput = findViewById(R.id.tv_vote_title);
        titleInput.setHint("请输入标题(4-30个字符)");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new VoteEditAdapter(new ArrayList<>());
        optionAdapter.setOnChangeListener(new VoteEditAdapter.OnItemTextChangeListener() {
            @Override
            public void onItemTextChanged(VoteItem item, int pos) {
                // Only positions 0 and 1 can change the button state, because updateSubmitState
                // reads only those two options.
                if (pos < 2) {
                    updateSubmitState();
                }
            }
        });
        recyclerView.setAdapter(optionAdapter);
        bindListeners();
    }

    /**
     * Hides the add row once the adapter holds more than 4 items, so the button stops at 5
     * options: adding the fifth hides it, and deleting back to four shows it again. Errors are
     * printed and ignored.
     */
    private void updateAddItemVisibility() {
        try {
            if (optionAdapter != null) {
                List list = optionAdapter.getData();
                if (list != null && list.size() > 4) {
                    addItemLayout.setVisibility(View.GONE);
                } else {
                    addItemLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindListeners() {
        // Tapping the dialog's container hides the keyboard opened for the title.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity, titleInput);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the dialog does not dismiss itself here.
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so its toasts appear even when no listener is set.
                if (isInputValid() && listener != null) {
                    listener.onResult(vote);
                }
            }
        });
        voteTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    hideKeyboard(activity, titleInput);
                }
                showTimePicker();
            }
        });
        addItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter has no list yet, a new one is created holding the single item;
                // otherwise the item is appended, which fires the observer below and may hide the
                // add row.
                if (optionAdapter.getData() == null) {
                    List<VoteItem> items = new ArrayList<>();
                    items.add(new VoteItem());
                    optionAdapter.setNewData(items);
                } else {
                    optionAdapter.addData(new VoteItem());
                }
            }
        });
        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.iv_vote_item_delete) {
                        List list = optionAdapter.getData();
                        if (list != null) {
                            for (int i = position + 1; i < list.size(); i++) {
                                ((TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_num)).setText("" + i);
                            }
                            // Removing the item notifies the data observer, which shows the add
                            // row again when the count drops to 4.
                            adapter.remove(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every kind of data change re-runs the add-row check, so the row follows the item count
        // whichever adapter call changed it.
        optionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateAddItemVisibility();

            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateAddItemVisibility();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateAddItemVisibility();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                updateAddItemVisibility();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateAddItemVisibility();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                updateAddItemVisibility();
            }
        });
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole title text into the vote on every change, then refreshes the
                // button; the title text set by populateVote also passes through here.
                vote.setVoteTitle(titleInput.getText().toString());
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens a three-column date, hour and minute picker preset to the vote's end time. On confirm
     * it writes the picked time back into the vote and the label. Errors are printed and ignored.
     */
    private void showTimePicker() {
        try {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(vote.getEndDate())) {
                endTime = StringParser.toLong(vote.getEndDate());
            }

            ThreeColumnWheelDialog<TimeStringWheel, TimeStringWheel, TimeStringWheel> wheelDialog = new ThreeColumnWheelDialog<>(getContext());
            wheelDialog.setItemSpacing((int) getContext().getResources().getDimension(R.dimen.dp_20));
            wheelDialog.setTextSize(getContext().getResources().getDimension(R.dimen.sp_17));
            wheelDialog.show();


            List<TimeStringWheel> dateList = buildDateItems(startTime);
            List<TimeStringWheel> hourList = buildHourItems();
            List<TimeStringWheel> minuteList = buildMinuteItems();
            wheelDialog.setItems(dateList.toArray(new TimeStringWheel[dateList.size()]), hourList.toArray(new TimeStringWheel[hourList.size()]), minuteList.toArray(new TimeStringWheel[minuteList.size()]), 0);
            wheelDialog.setTitle("");

            // An end time that is missing or already past is replaced by now, so the preset never
            // points before the first date entry.
            if (endTime <= startTime) {
                endTime = startTime;
            }
            String startText = DateUtil.format(endTime, "yyyy-MM-dd");
            String startHourText = DateUtil.format(endTime, "HH");
            String startMinuteText = DateUtil.format(endTime, "mm");

            // Each column is preset by looking up its text. An end time seven days ahead, the
            // populateVote default, normally lands on date index 7, and the hour and minute
            // indexes equal the hour and minute numbers.
            int defaultPosition1 = indexOfWheelText(dateList, startText);
            int defaultPosition2 = indexOfWheelText(hourList, startHourText);
            int defaultPosition3 = indexOfWheelText(minuteList, startMinuteText);
            wheelDialog.setSelectedPositions(defaultPosition1, defaultPosition2, defaultPosition3, false);
            // Cancel only closes the picker and leaves the vote unchanged.
            wheelDialog.setNegativeButton(TextTinter.createColoredText("取消", Color.parseColor("#a5a5a5")), new ThreeColumnWheelDialog.OnClickCallBack<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                @Override
                public boolean onClick(View view, TimeStringWheel s1, TimeStringWheel s2, TimeStringWheel s3) {
                    if (wheelDialog != null) {
                        wheelDialog.dismiss();
                    }
                    return false;
                }
            });
            wheelDialog.setPositiveButton(TextTinter.createColoredText("完成", Color.parseColor("#2679F4")), new ThreeColumnWheelDialog.OnClickCallBack<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                @Override
                public boolean onClick(View view, TimeStringWheel s1, TimeStringWheel s2, TimeStringWheel s3) {
                    if (wheelDialog != null) {
                        wheelDialog.dismiss();
                    }
                    try {

                        // Joins the three column texts into the yyyy-MM-dd HH:mm form and parses
                        // it to milliseconds; hour "09" and minute "05" give "<date> 09:05". If
                        // this throws, the error is printed and the vote keeps its old end date.
                        long reportTime = DateUtil.parse(s1.getText() + " " + s2.getText() + ":" + s3.getText(), "yyyy-MM-dd HH:mm");
                        if (vote != null) {
                            // Stored as a decimal millisecond string, the form that isInputValid
                            // and populateVote read back through StringParser.toLong.
                            vote.setEndDate(reportTime + "");
                            voteTimeText.setText(DateUtil.format(reportTime, "yyyy/MM/dd HH:mm"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Normalises the vote and, once the views exist, pushes it into them. A null vote becomes a
     * new Vote, and its option list is padded to two items: with 0 items the loop adds 2, with 1
     * it adds 1. The size is captured before the loop because adding grows the list.
     */
    private void populateVote(Vote vote) {
        try {
            if (vote == null)
                vote = new Vote();
            List<VoteItem> temp = vote.getOptionList();
            if (temp.size() < 2) {
                int currentSize = temp.size();
                for (int i = 0; i < 2 - currentSize; i++) {
                    temp.add(new VoteItem());
                }
                vote.setOptionList(temp);
            }
            // Assigned before any view update, because setting the title text below triggers the
            // watcher that writes into this.vote.
            this.vote = vote;
            if (viewsReady) {
                // The adapter gets the padded option list, so the dialog always opens with at
                // least two option rows.
                optionAdapter.setNewData(vote.getOptionList());
                long now = System.currentTimeMillis();
                // With no stored end date the default is seven days ahead, 7 × 86,400,000 =
                // 604,800,000 ms. It is written back so that validation and the picker see it.
                long end = now + 7 * 24 * 60 * 60 * 1000L;
                if (!TextUtils.isEmpty(vote.getEndDate())) {
                    end = StringParser.toLong(vote.getEndDate());
                } else {
                    vote.setEndDate(end + "");
                }
                voteTimeText.setText(DateUtil.format(end, "yyyy/MM/dd HH:mm"));
                titleInput.setText(vote.getVoteTitle());
                titleInput.requestFocus();
                // Puts the cursor after the last character of the title, then raises the keyboard.
                Selection.setSelection(titleInput.getEditableText(), titleInput.getText() != null ? titleInput.getText().length() : 0);
                SoftInputUtils.showSoftInput(titleInput);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from the base dismiss are printed and swallowed instead of reaching the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the window to full width and content height, anchored at the bottom, with a transparent
     * background and the bottom animation; tapping outside cancels. The order initViews,
     * viewsReady, populateVote lets a vote passed to showForVote before creation reach the views.
     * Without such a call, populateVote(null) starts a new Vote.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote_edit);
        try {
            this.setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);

            initViews();
            viewsReady = true;
            populateVote(vote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(DialogListener<Vote> listener) {
        this.listener = listener;
    }

    /**
     * Can be called before or after the first show: before creation it only stores the vote, and
     * after it refreshes the views directly.
     */
    public void showForVote(Vote vote) {
        populateVote(vote);
        show();
    }
}
