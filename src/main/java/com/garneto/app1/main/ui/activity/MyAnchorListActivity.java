/*
 * Lists the user's reservations and, when showType is 2, the anchors they follow, as tabs over a
 * pager. The screen is opened for a result from a fragment, and leaving it through the back icon
 * or the back key sets RESULT_OK. initImmersionBar makes the status bar transparent without
 * fitting system windows, so initView sizes a status strip itself and colours it by the active
 * skin. titles and fragments are filled in step and bound to the tab layout by index.
 */
package com.garneto.app1.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.fragment.MyAttentionRcvFragment;
import com.garneto.app1.main.ui.fragment.MyReservationRcvFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;

@Route(path = "/LIVE/MyAnchorListActivity")
public class MyAnchorListActivity extends BaseRefreshActivity {

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "showType" extra in getIntentData, with 2 as the default; any other value
     * shows only the first tab.
     */
    private int showType = 2;    //2-显示2个tab

    /**
     * @param object LifecycleOwner
     */
    public static void goMyAnchorListActivity(LifecycleOwner object, int requestCode) {
        if (object == null) {
            return;
        }

        // Only a Fragment owner starts the screen, through startActivityForResult, so the result
        // returns to that fragment's onActivityResult with requestCode; other owners return
        // without starting anything.
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivityForResult(new Intent(activity, MyAnchorListActivity.class), requestCode);
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            showType = getIntent().getIntExtra("showType", 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_anchor_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is transparent and content is not inset, which is why initView places a
        // statusView strip of status-bar height at the top.
        ImmersionBar.with(this)
                .statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin())
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar))
                .init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        View statusView = findView(R.id.statusView);

        //算上状态栏的高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(MyAnchorListActivity.this);

        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
        // The default skin paints the strip a solid colour; other skins leave it transparent so
        // the skin background shows through.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            statusView.setBackgroundResource(R.color.color_181920);
        } else {
            statusView.setBackgroundResource(R.color.transparent);
        }
        findViewById(R.id.ivBack).setOnClickListener(v -> backAction());


        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        titles.add("我的预约");
        fragments.add(MyReservationRcvFragment.newInstance());

        // The reservation tab is always added first; the second tab and its fragment are added
        // together, only when showType is 2.
        if (showType == 2) {
            titles.add("我关注的主播");
            fragments.add(MyAttentionRcvFragment.newInstance());
        } else {
            tabLayout.setTextBold(0);
        }

        // The adapter pages come from fragments, and setViewPager pairs them with titles by index,
        // so it runs after setAdapter.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);

        //hook
        VibratorManager.INSTANCE.hookView(tabLayout);
    }

    private void backAction() {
        // RESULT_OK is set before finishing, so the calling fragment receives it whichever exit
        // path is taken.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through backAction first, so the result is set before the base back
        // handling runs.
        backAction();
        super.onBackPressed();
    }

    @Override
    protected void bindEvent() {
    }
}
