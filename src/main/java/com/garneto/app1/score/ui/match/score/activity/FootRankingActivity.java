/*
 * Shows league standings in swipeable tabs, chosen by the sport_type route parameter. "football"
 * builds six FootRankFragment pages; any other value, including null, builds two
 * BaseketballRankFragment pages. viewBindRootView inflates the binding, and initView sets the
 * sport-specific header and tab width. initView then calls initViewPager, which wires the pager
 * and the tab strip to the same fragment list.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.databinding.K3tBinding;
import com.garneto.app1.score.ui.match.score.fragment.BaseketballRankFragment;
import com.garneto.app1.score.ui.match.score.fragment.FootRankFragment;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.RouteManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/FootRankingActivity")
public class FootRankingActivity extends BaseRefreshActivity {
    /**
     * Assigned only in viewBindRootView, so every method that reads views depends on that method
     * having run first.
     */
    private K3tBinding mMRootbind;
    /**
     * The page selected when the pager is built. Nothing changes it, so the first league always
     * opens.
     */
    private int tabIndex = 0;
    @Autowired
    public String sport_type = "";

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<Fragment>();

        // Each title is added next to its fragment, so tab positions and pages stay aligned.
        if ("football".equals(sport_type)){
            titles.add("英超");
            fragmentList.add(FootRankFragment.newInstance("9"));
            titles.add("意甲");
            fragmentList.add(FootRankFragment.newInstance("3"));
            titles.add("西甲");
            fragmentList.add(FootRankFragment.newInstance("3"));
            titles.add("德甲");
            fragmentList.add(FootRankFragment.newInstance("15"));
            titles.add("法甲");
            fragmentList.add(FootRankFragment.newInstance("20"));
            titles.add("中超");
            fragmentList.add(FootRankFragment.newInstance("227"));
        }else {
            titles.add("NBA");
            fragmentList.add(BaseketballRankFragment.newInstance("580"));
            titles.add("CBA");
            fragmentList.add(BaseketballRankFragment.newInstance("673"));
        }


        // The pager and tabs are wired only when every title has a page; otherwise both stay
        // empty.
        if (titles.size() == fragmentList.size()) {
            mMRootbind.viewViewpager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragmentList));
            // The limit equals the page count, so the pager keeps every league page alive instead
            // of dropping distant ones while swiping.
            mMRootbind.viewViewpager.setOffscreenPageLimit(fragmentList.size());

            mMRootbind.viewTab.setViewPager(mMRootbind.viewViewpager, titles);
            mMRootbind.viewViewpager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mMRootbind.viewPalcehoderview;
    }

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(com.garneto.app1.score.R.color.transparent).navigationBarColor(com.garneto.app1.baselib.R.color.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(com.garneto.app1.score.R.color.transparent).navigationBarColor(com.garneto.app1.baselib.R.color.transparent).init();
        }
    }

    @Override
    protected void initView() {
        // Runs before sport_type is read below and in initViewPager, both of which branch on it.
        RouteManager.INSTANCE.inject2(this);
        mMRootbind.viewViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Vibrates each time a different league page is selected.
                VibratorManager.INSTANCE.vibrate();
            }
        });

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMRootbind.viewTab.getLayoutParams();
        // Football gets a full-width tab strip (-1 is match-parent) for its six tabs. Other sports
        // get a centred 100dp strip for two tabs. The params object is changed in place, before
        // initViewPager binds the tabs.
        if ("football".equals(sport_type)){
            mMRootbind.title.setText("足球积分排行榜");
            params.width = -1;
            mMRootbind.ivMatchBg.setBackgroundColor(Color.parseColor("#242433"));
            mMRootbind.ivMatchBg.setImageResource(com.garneto.app1.score.R.drawable.k_fq);
        }else {
            mMRootbind.ivMatchBg.setBackgroundColor(Color.parseColor("#363459"));
            mMRootbind.ivMatchBg.setImageResource(com.garneto.app1.score.R.drawable.k_f1);
            mMRootbind.title.setText("篮球积分排行榜");
            params.width = DisplayUtil.dpToPxAlias(100.0F);
            params.gravity = Gravity.CENTER;
        }

        initViewPager();

        mMRootbind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // Inflates with the base class's inflater and keeps the binding for the other methods.
        mMRootbind = K3tBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }
}
