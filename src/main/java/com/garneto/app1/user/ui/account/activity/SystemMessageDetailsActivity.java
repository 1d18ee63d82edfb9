/*
 * Shows the text of one system message. The message object comes in the intent extra "info", which
 * startActivity fills and initData reads, and the title bar's back action closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MySystemMessageInfo;

public class SystemMessageDetailsActivity extends SystemBarActivity {
    private MySystemMessageInfo systemMessagerBean;
    private TextView tvContent;
    private CommonTitleBar commonTitleBar;

    /**
     * The message goes into the intent through the Serializable overload of putExtra, which is why
     * initData reads it back with getSerializableExtra.
     */
    public static void startActivity(Activity activity, MySystemMessageInfo mySystemMessageInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, SystemMessageDetailsActivity.class);
        intent.putExtra("info", mySystemMessageInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vt;
    }

    @Override
    protected void initData() {
        // If the extra is missing, this is null and the content view keeps its layout text.
        systemMessagerBean = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        if (systemMessagerBean != null) {
            tvContent.setText(systemMessagerBean.getContent());
        }
    }

    @Override
    protected void initView() {
        // Set here so that getCommonTitleBar and bindEvent can return and use it later.
        commonTitleBar = findViewById(R.id.commonTitleBar);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    protected void processClick(View v) {

    }


}
