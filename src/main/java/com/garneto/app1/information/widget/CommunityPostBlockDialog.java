/*
 * A centered, full-width dialog that lists block options for a named user and reports the choice
 * through ClickListener. The list, title and buttons are wired in initViews during onCreate.
 * Tapping an item stores its index, highlights it and enables the confirm button. Confirm, cancel
 * and the history icon each pass the stored index to the listener, and none of them dismisses the
 * dialog, so the listener has to.
 */
package com.garneto.app1.information.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.SelectData;

import java.util.List;

/**
 * Dialog for choosing a block option for a user.
 */
public class CommunityPostBlockDialog extends Dialog {

    private Context context;
    private RecyclerView contentList;
    private TextView titleView;
    private ImageView historyIcon;
    private TextView cancelView;

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private TextView sureView;
    private List<SelectData> selectDataList;
    /**
     * Holds the last tapped position. It stays 0 until an item is tapped, so cancel or history
     * before any choice report index 0.
     */
    private int selectedIndex;
    private ClickListener clickListener;
    private CommunitySelectDialogAdapter adapter;

    private String userName;

    public CommunityPostBlockDialog(@NonNull Context context, List<SelectData> selectDataList, String userName) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.selectDataList = selectDataList;
        this.userName = userName;
    }

    private void initViews() {
        this.titleView = findViewById(R.id.tvTitle);
        titleView.getPaint().setFakeBoldText(true);
        this.historyIcon = findViewById(R.id.ivBlockHistory);
        this.cancelView = findViewById(R.id.tvCancel);
        this.sureView = findViewById(R.id.tvSure);
        this.contentList = findViewById(R.id.rvContent);
        this.adapter = new CommunitySelectDialogAdapter(selectDataList, true);
        contentList.setAdapter(adapter);

        // The title is a fixed prefix followed by userName; a null name appears as the text "null"
        // because of Java string concatenation.
        titleView.setText("禁封@" + userName);
        cancelView.setText("暂不封禁");

        // Confirm starts disabled and half transparent, so it cannot fire before an option is
        // chosen.
        setSureEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectedIndex = i;
                setSureEnabled(true);
                // Tells the adapter which row to mark as selected.
                adapter.setSelectData(i);
            }
        });

        historyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onHistory(selectedIndex);
                }
            }
        });

        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        if (clickListener != null){
            clickListener.onCancel(selectedIndex);
        }
    }

    private void onSureClick(View view) {
        if (clickListener != null){
            clickListener.onConfirm(selectedIndex);
        }
    }

    private void setSureEnabled(boolean enabled) {
        sureView.setEnabled(enabled);
        sureView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls search this
        // content view.
        setContentView(R.layout.b_1);
        try {
            // Touches outside the window do not close it. Any exception in window setup or
            // initViews is printed, and the remaining steps are skipped.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ClickListener {
        void onConfirm(int index);

        void onCancel(int index);

        void onHistory(int index);
    }
}
