/*
 * Hosts an InfoAuditFragment for one user whose id arrives in the "userId" intent extra. start
 * builds and fires the launching intent, and initView reads that extra back and mounts the
 * fragment into fl_container. Title-bar clicks can close the screen, and the status and navigation
 * bar colors follow whichever skin is active.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.information.R;
import com.garneto.app1.skin.SkinUpdateManager;

@Route(path = "/INFORMATION/InfoAuditActivity")
public class InfoAuditActivity extends BaseRefreshActivity {

    private String userId;

    /**
     * The extra key "userId" must match the key initView reads, or the fragment receives an empty
     * id.
     */
    public static final void start(Context context, String userId) {
        Intent intent = new Intent(context, InfoAuditActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        CommonTitleBar commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 finishes the activity; every other title-bar action is
                // ignored here.
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.v_x;
    }

    @Override
    protected void initImmersionBar() {
        // With the default skin, light status text sits on a dark fixed color; otherwise dark text
        // sits on the base class's status color with a white navigation bar.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.color_181920).navigationBarColor(R.color.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(getStatusBarColor()).navigationBarColor(R.color.white).init();
        }
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");

        // Substituting an empty string keeps the fragment arguments and the view model from ever
        // receiving null.
        if (userId == null) userId = "";

        InfoAuditFragment infoAuditFragment = InfoAuditFragment.newInstance(userId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After recreation the fragment manager restores the earlier fragment, so adding only into
        // an empty container prevents two stacked fragments; the freshly built instance is then
        // simply discarded.
        if (fragmentManager.findFragmentById(R.id.fl_container) == null) {
            fragmentTransaction.add(R.id.fl_container, infoAuditFragment).commit();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

}
