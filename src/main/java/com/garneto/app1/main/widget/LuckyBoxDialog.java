/*
 * Bottom-anchored, full-width, undimmed dialog with a four-column grid of LuckyBox cells drawn by
 * LuckyBoxAdapter. The adapter exists only after onCreate, which runs on the first show; until
 * then setBoxes keeps the list in pendingBoxes and setOnItemClickListener keeps the listener, and
 * setupList hands both to the new adapter. Later calls go to the adapter directly. updateCountdown
 * rewrites one visible cell's label so a running timer does not rebind the list.
 */
package com.garneto.app1.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBox;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示宝箱列表的底部弹窗
 */
public class LuckyBoxDialog extends Dialog {

    private RecyclerView recyclerView;
    private LuckyBoxAdapter adapter;
    /**
     * List received before the adapter exists; setupList makes it the adapter's data.
     */
    private List<LuckyBox> pendingBoxes;
    private Context context;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public LuckyBoxDialog(@NonNull Activity activity) {
        super(activity, R.style.common_dialog);
        this.context = activity;
    }

    private void setupList() {
        // The grid comes from layout q_8, so this must run after setContentView.
        recyclerView = findViewById(R.id.rv_share_item_info);
        // Four columns: six boxes, for example, fill the first row and two cells of the second.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);

        if (pendingBoxes == null) {
            pendingBoxes = new ArrayList<>();
        }
        adapter = new LuckyBoxAdapter(pendingBoxes);

        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * On the first call the adapter is still null, so the list is parked in pendingBoxes and
     * picked up when show triggers onCreate.
     */
    public void showBoxes(List<LuckyBox> boxList) {
        setBoxes(boxList);
        show();
    }

    /**
     * 更新宝箱倒计时
     */
    public void updateCountdown(int position) {
        try {
            if (adapter == null) {
                return;
            }

            // A null view, as for a cell not currently bound, skips the update; any exception,
            // such as a position past the data list, is printed and swallowed.
            TextView tvBox = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_box);
            if (tvBox != null) {
                LuckyBox box = adapter.getData().get(position);
                String time = DateUtil.formatTime(StringParser.toLong(box.getOpenTime()), "mm:ss");
                tvBox.setText(time);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void setBoxes(List<LuckyBox> list) {
        try {
            // A null list becomes an empty one so the adapter never gets null data.
            if (list == null) {
                list = new ArrayList<>();
            }
            if (adapter == null) {
                pendingBoxes = list;
            } else {
                adapter.setNewData(list);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions thrown while dismissing are printed instead of reaching the caller.
            super.dismiss();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_8);
        // If any window step throws, setupList is skipped and adapter stays null, so later
        // setBoxes calls keep replacing pendingBoxes.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);
            setupList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Stored so that setupList can attach it when the adapter is created later.
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }
}
