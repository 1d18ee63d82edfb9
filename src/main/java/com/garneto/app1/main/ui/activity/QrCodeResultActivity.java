/*
 * Shown after a scan or album image gives no usable code. Both the rescan button and title bar
 * action 2 simply finish this screen and go back to the scanner beneath it. The title bar's status
 * bar mode follows whether the default skin is active.
 */
package com.garneto.app1.main.ui.activity;

import android.view.View;
import android.widget.Button;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.main.R;
import com.garneto.app1.skin.SkinUpdateManager;

public class QrCodeResultActivity extends BaseRefreshActivity implements SkinCompatSupportable {

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void applySkin() {
        // Re-applies the black navigation bar whenever the skin support calls applySkin.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_00)
                .init();
    }

    @Override
    protected void initView() {
        Button rescanBtn = findView(R.id.btn_qr_code_rescan);
        CommonTitleBar titleBar = findView(R.id.tb_qr_code_result);
        // Mode 1 is used while the default skin is active and mode 0 for any other skin.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }

        rescanBtn.setOnClickListener(v -> finish());

        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.q_n;
    }
}
