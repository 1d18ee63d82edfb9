/*
 * Lets the user turn the "personalized_push" preference on or off with one checkbox. The box is
 * restored from SpUtil in bindEvent, and each user click writes the box's new state back. Title
 * bar action 1 closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.hook.HookUtil;
import com.garneto.app1.user.R;

public class PersonalizedPsActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private CheckBox floatPlayCb;

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_v1;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context,PersonalizedPsActivity.class));
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        floatPlayCb = (CheckBox) findView(R.id.cb_setting_float_play);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes this screen.
                if (action == 1) {
                    finish();
                }
            }
        });

        // OnClickListener fires only on user taps, after the box has toggled, so isChecked already
        // holds the new value to store.
        floatPlayCb.setOnClickListener(v -> SpUtil.putBoolean("personalized_push", floatPlayCb.isChecked()));
        // Restoring the stored value with setChecked does not trigger the click listener above, so
        // loading the state writes nothing back.
        floatPlayCb.setChecked(SpUtil.getBoolean("personalized_push"));
        HookUtil.hookCheckedChangeListener(floatPlayCb);

    }

}
