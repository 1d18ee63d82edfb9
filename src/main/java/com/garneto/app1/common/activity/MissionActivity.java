/*
 * Shows a mission dialog over a bare activity and closes the activity when the dialog goes away. A
 * caller starts it through goActivity, which packs the tab list and check-in value into the
 * intent. getIntentData copies them into tabList and checkIn, and initView then builds and shows
 * the dialog from that state. Dismissing the dialog calls finish, which drops the exit transition.
 */
package com.garneto.app1.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.data.bean.MissionBean;
import com.garneto.app1.common.widget.dialog.MissionDialog;
import com.garneto.app1.common.widget.dialog.MissionDialog1;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends BaseRefreshActivity {
    private List<MissionBean> tabList = new ArrayList<>();
    private Dialog dialog;
    private String checkIn;

    /**
     * Does nothing on a null context. The list goes in as a parcelable array list, so
     * getIntentData must read it back under the same "mission_tabList" key, and checkIn under
     * "mission_checkIn".
     */
    public static void goActivity(Context context,ArrayList<MissionBean> tabList, String checkIn) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MissionActivity.class);
        intent.putParcelableArrayListExtra("mission_tabList", tabList);
        intent.putExtra("mission_checkIn", checkIn);
        context.startActivity(intent);
    }

    /**
     * Builds the dialog once and reuses it on later calls; a call while it is already showing
     * returns without setting the listener or showing again. The dialog type is fixed at first
     * creation by the parsed check-in count: "8" gives 8 > 7 and MissionDialog1, while "7" gives
     * MissionDialog.
     */
    private void showMissionDialog() {
        if (dialog == null) {
            // 签到天数超过7天使用另一种弹窗
            if (StringParser.parseInt(checkIn) > 7) {
                dialog = new MissionDialog1(this, tabList, checkIn);
            } else {
                dialog = new MissionDialog(this, tabList, checkIn);
            }
        }
        if (dialog.isShowing())
            return;
        // Finishing on dismiss ties the activity's life to the dialog, so no empty activity is
        // left behind once the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the dialog closing and the
        // activity leaving look like one step.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without the tab list there is nothing to show, so the activity finishes and leaves
        // checkIn null and tabList empty.
        if (getIntent() == null || getIntent().getParcelableArrayListExtra("mission_tabList") == null) {
            finish();
            return;
        }
        checkIn = getIntent().getStringExtra("mission_checkIn");
        // addAll copies into the list created with the field, so tabList is not null even when
        // nothing was passed.
        tabList.addAll(getIntent().getParcelableArrayListExtra("mission_tabList"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_m;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initVM() {
        if (getIntent() == null)
            finish();
    }

    @Override
    protected void initView() {
        // Expects checkIn and tabList to have been filled by getIntentData already.
        showMissionDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void processClick(View view) {

    }
}
