/*
 * Hosts the web checkout page for recharge channels that pay through a URL. goWalletActivity packs
 * the URL into the intent. getIntentData turns it into the argument bundle for WalletWebFragment,
 * with an empty title and JS type 206. initView then adds the fragment to the container.
 * getIntentData must run before initView, because the fragment is given that bundle.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.fragment.WalletWebFragment;

/**
 * 钱包充值中间页面
 */
public class WalletWebActivity extends SystemBarActivity {

    private TextView tvTitle;
    private ImageView ivBack;
    private WalletWebFragment webFragment;
    private Bundle bundle;

    public static void goWalletActivity(Activity activity, String url, String money, String payOrderId) {
        Intent intent = new Intent(activity, WalletWebActivity.class);
        intent.putExtra("wallUrl", url);
        intent.putExtra("amount", money);
        intent.putExtra("recharge", payOrderId);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            // ivBack is set in initView, so the listener exists only if initView ran first.
            ivBack.setOnClickListener(v -> WalletWebActivity.this.finish());
        }
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent there is no URL to load, so the screen closes at once.
        if (null == intent) {
            finish();
            return;
        }
        String url = intent.getStringExtra("wallUrl");
        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putString("KEY_WEB_TITLE", "");
        bundle.putInt("KEY_WEB_JS_TYPE", 206);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_lt;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.ivBack);
        tvTitle = findView(R.id.tv_title);
        // Failures while adding the fragment are only logged, leaving an empty container.
        try {
            // 创建fragment
            webFragment = new WalletWebFragment();
            webFragment.setArguments(bundle);
            // 添加布局
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.flContainer, webFragment);
            // 提交
            beginTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTitle(String title) {
        // The null check makes calls before initView do nothing.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

}
