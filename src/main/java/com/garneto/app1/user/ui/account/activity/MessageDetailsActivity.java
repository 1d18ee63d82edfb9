/*
 * Shows the details of one system message passed in through the launching Intent. startActivity
 * puts the bean under the "info" key, initData reads it back with the same key, and fills the
 * title, creation time and content views. Only title bar action 2 closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.SystemMessagerBean;

public class MessageDetailsActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvTitle;
    private TextView tvCreateTs;
    private TextView tvContent;

    private SystemMessagerBean systemMessagerBean;

    public static void startActivity(Activity activity, SystemMessagerBean systemMessagerBean) {
        Intent intent = new Intent();
        intent.setClass(activity, MessageDetailsActivity.class);
        // The key "info" must match the one read in initData; the bean travels as a Parcelable,
        // because initData reads it with getParcelableExtra.
        intent.putExtra("info", systemMessagerBean);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes this screen; other title bar actions do nothing.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vw;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        systemMessagerBean = intent.getParcelableExtra("info");
        // If the screen was opened without the "info" extra, the bean is null and the three text
        // views keep whatever their layout gives them.
        if(systemMessagerBean!=null){
            tvTitle.setText(systemMessagerBean.getTitle());
            tvCreateTs.setText(systemMessagerBean.getCreateTs());
            tvContent.setText(systemMessagerBean.getContent());
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);

        tvTitle = findViewById(R.id.tvTitle);
        tvCreateTs = findViewById(R.id.tvCreateTs);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    protected void processClick(View v) {

    }
}
