/*
 * A centered, full-width dialog that lists delete options. Tapping one enables the sure button,
 * and the chosen index is passed to SureOrCancelListener on sure or cancel. Views are bound in
 * initViews from onCreate, and neither button dismisses the dialog, which leaves that to the
 * listener.
 */
package com.garneto.app1.information.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.SelectData;

import java.util.List;

/**
 * Dialog for choosing an option when deleting a post.
 */
public class CommunityPostDeleteDialog extends Dialog {

    private Context context;
    private RecyclerView contentList;
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;
    private List<SelectData> selectDataList;
    /**
     * Stays 0 until an item is tapped, so cancelling before any choice passes index 0.
     */
    private int selectedIndex;
    private SureOrCancelListener listener;
    private CommunitySelectDialogAdapter adapter;

    public CommunityPostDeleteDialog(@NonNull Context context, List<SelectData> selectDataList) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.selectDataList = selectDataList;
    }

    private void initViews() {
        this.titleView = findViewById(R.id.tvTitle);
        titleView.getPaint().setFakeBoldText(true);
        this.cancelView = findViewById(R.id.tvCancel);
        this.sureView = findViewById(R.id.tvSure);
        this.contentList = findViewById(R.id.rvContent);
        // Built with false as its second argument, where the block dialog passes true. The rows
        // come from the list given to the constructor.
        this.adapter = new CommunitySelectDialogAdapter(selectDataList, false);
        contentList.setAdapter(adapter);

        setSureEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stores the position, enables the sure button and tells the adapter to mark that
                // row; a later tap replaces the earlier choice.
                selectedIndex = i;
                setSureEnabled(true);
                adapter.setSelectData(i);
            }
        });

        cancelView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        if (listener != null){
            listener.onCancel(selectedIndex);
        }
    }

    private void onSureClick(View view) {
        if (listener != null){
            listener.onSure(selectedIndex);
        }
    }

    /**
     * Disabled is shown at half alpha and enabled at full alpha.
     */
    private void setSureEnabled(boolean enabled) {
        sureView.setEnabled(enabled);
        sureView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_x);
        try {
            // Outside touches do not close the dialog. A failure in window setup or initViews is
            // printed and stops the remaining steps.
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

    /**
     * The listener is read when a button is clicked, so setting it after show() still works.
     */
    public void setListener(SureOrCancelListener sureOrCancelListener) {
        this.listener = sureOrCancelListener;
    }

    public interface SureOrCancelListener {
        void onSure(int index);

        void onCancel(int index);
    }
}
