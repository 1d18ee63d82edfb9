/*
 * Shows a notice settings screen with one switch row and a title bar. initView looks up both
 * views, and bindEvent then wires the title bar's back action and enables the switch.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.SuperTextView;
import com.garneto.app1.user.R;

public class AccountNoticeActivity  extends SystemBarActivity {

    SuperTextView superTextView;
    CommonTitleBar commonTitleBar;

    /**
     * Starts the screen without extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes this screen; action 1 is not handled here.
                if (action == 2) {
                    finish();
                }
            }
        });


        superTextView.setSwitchEnabled(true);
        superTextView.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_notice;
    }

    @Override
    protected void initData() {

    }

    /**
     * bindEvent dereferences both fields, so it depends on this lookup having run first.
     */
    @Override
    protected void initView() {
        superTextView = findViewById(R.id.stvNotice);
        commonTitleBar = findViewById(R.id.commonTitleBar);
    }

    @Override
    protected void processClick(View view) {

    }
}
