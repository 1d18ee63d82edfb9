/*
 * Shows the follow list of a user as a single-tab pager holding one FansFragment. The screen can
 * be reached through the ARouter path or through goActivity. getIntentData reads the clickType,
 * indexType and userId extras, and initView finds the views and sizes the status bar spacer.
 * initData then builds the tab title and the fragment and wires them to the pager. The title
 * depends on whether userId is the logged-in user's uid. initImmersionBar styles the system bars
 * according to whether the default skin is active.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.fragment.FansFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/UserAttentionActivity")
public class UserAttentionActivity extends SystemBarActivity {
    /**
     * Defaults are clickType 1 and indexType 0 when the extras are missing; both are handed to
     * FansFragment.
     */
    private int clickType = 1;
    private int indexType;
    /**
     * Can be null when the extra is missing; initData calls equals on it, so callers must supply
     * it.
     */
    private String userId;

    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;
    private ImageView ivBack;

    /**
     * titles and fragments are parallel lists, with title i labelling fragment i; initData adds
     * exactly one entry to each.
     */
    private List<String> titles = new ArrayList<>(); //tab数据
    private List<Fragment> fragments = new ArrayList<>();

    public static void goActivity(Context context, int clickType, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserAttentionActivity.class);
        intent.putExtra("clickType", clickType);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_hm;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            clickType = getIntent().getIntExtra("clickType", 1);
            indexType = getIntent().getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The ids are compared as strings; for example, userId "1024" and a getUid2 of 1024 become
        // "1024" and "1024", which match and pick k_1q, while any other user gets k_1f.
        titles.add(AppUtils.getString2(userId.equals(String.valueOf(LoginManager.getUid2())) ? R.string.k_1q : R.string.k_1f));
        fragments.add(FansFragment.newInstance(userId, clickType, indexType));

        CommonFragmentStateAdapter mAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(mAdapter);
        // The tab layout takes its titles from this list, so the list must be as long as the
        // adapter's fragment list.
        tabAttention.setViewPager(vpAttention, titles);
        tabAttention.setCurrentTab(0);
        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Vibrates only when a different tab is selected; reselecting the current tab does
                // nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initImmersionBar() {
        // With the default skin, the status bar uses light icons and a fixed navigation bar color.
        // Any other skin uses dark icons and the color from getNavigationBarColor.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).navigationBarColor(com.garneto.app1.baselib.R.color.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    protected void initView() {
        // The spacer view is set to the status bar height, so the content below it starts under
        // the status bar.
        View statusView = findView(R.id.statusView);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.height = statusHeight;
        statusView.setLayoutParams(lp);

        ivBack = findViewById(R.id.iv_attention_back);
        tabAttention = findViewById(R.id.x_tab_layout_attention);
        vpAttention = findViewById(R.id.vp_attention);
    }

}
