/*
 * Shows one of two fixed text pages, choosing between two pairs of title and body strings by the
 * int "type" extra. initView looks up the title bar and the text view, initData reads the extra
 * and fills both of them, and bindEvent closes the screen on title bar action 2.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;

public class TermsServiceActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvContent;
    private int type;

    /**
     * Type 0 selects the first page, and any other value selects the second.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, TermsServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vq;
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which selects the first page.
        type = getIntent().getIntExtra("type", 0);
        TextView textView = commonTitleBar.getCenterTextView();
        // Only the exact value 0 matters here; for example, 1 and -5 both show the second pair of
        // strings.
        if (type == 0) {
            // The try and the null check cover only the title. The body text is set outside the
            // try, so a failure there is not caught.
            try {
                if (textView != null)
                    textView.setText(getResources().getString(R.string.k_w4));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvContent.setText(getResources().getString(R.string.k_w6));
        } else {
            try {
                if (textView != null)
                    textView.setText(getResources().getString(R.string.k_w3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvContent.setText(getResources().getString(R.string.k_ws));
        }

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    protected void processClick(View v) {
    }
}
