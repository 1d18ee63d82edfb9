/*
 * Shows a bottom-anchored, full-width share sheet with five entries (ids 1 to 5) in a four-column
 * grid and a cancel button. onCreate sets up the window and then calls initViews, which builds the
 * list, attaches the adapter and then binds the click listeners. Tapping an entry shows a short
 * toast whose text depends on the entry id. Cancel dismisses the dialog.
 */
package com.garneto.app1.information.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.adapter.InfoShareAdapter;
import com.garneto.app1.information.ui.home.bean.InfoShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分享弹窗
 */
public class InfoShareDialog extends Dialog {

    /**
     * Assigned in onCreate from getContext, not in the constructor, so it is null until the dialog
     * is first created.
     */
    private Context context;
    private InfoShareAdapter adapter;
    private TextView cancelView;

    /**
     * Protected, so only code in this package or a subclass can create the dialog.
     */
    protected InfoShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        setContentView(R.layout.e_i);
        // Any exception is printed and swallowed. If it happens before initViews, the dialog shows
        // without its grid or listeners.
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_bottom);//设置窗口弹出动画
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initViews() {
        RecyclerView view = findViewById(R.id.rv_share_item_info);
        cancelView = findViewById(R.id.tv_cancel_info_share);
        // Four columns, so the five entries form a full row of four and a second row of one.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        view.setLayoutManager(manager);
        List<InfoShareBean> beans = buildShareList();
        adapter = new InfoShareAdapter(beans);
        view.setAdapter(adapter);
        // 设置监听
        bindListeners();
    }

    private void bindListeners() {
        // Relies on adapter and cancelView already being set, which is why initViews calls this
        // last.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int viewId = view.getId();
        // Only clicks on the child view with this id react; clicks on other child views are
        // ignored.
        if (viewId == R.id.ll_share_root_view) {
            Object obj = adapter.getItem(i);

            // The instanceof check also skips a null item.
            if (obj instanceof InfoShareBean) {
                InfoShareBean shareBean = (InfoShareBean) obj;
                String message;
                int i1 = shareBean.getId();
                switch (i1) {
                    case 1:
                        message = AppUtils.getString2(R.string.f_4);
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        message = AppUtils.getString2(R.string.f_6);
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        message = AppUtils.getString2(R.string.f_3);
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                        break;
                    case 4:
                        message = AppUtils.getString2(R.string.f_s);
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                        break;
                    case 5:
                    // Case 5 falls through into default, so id 5 and any unexpected id show the
                    // same message.
                    default:
                        message = AppUtils.getString2(R.string.f_b);
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                        break;
                }

            }
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Entries get ids 1 to 5 in order, and the id is the only field set here; the click handler
     * uses it to pick the toast text.
     */
    private List<InfoShareBean> buildShareList() {
        List<InfoShareBean> dataList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            InfoShareBean shareBean = new InfoShareBean();
            shareBean.setId(i);
            dataList.add(shareBean);
        }

        return dataList;
    }

}
