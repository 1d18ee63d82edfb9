/*
 * Shows a ranking screen: a title bar pushed below the status bar, a swinging light image, and a
 * tab strip bound to a pager of ranking fragments. initView does all the work. It fills the
 * parallel titles and fragments lists, hands the fragments to a state adapter, and pairs the tabs
 * with the pager by index. A third, web-page tab appears only when the service settings hold a
 * non-empty rank URL. Event listeners and data loading are left as empty overrides.
 */
package com.garneto.app1.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.H5WebFragment;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.fragment.LiveRankAnchorFragment;
import com.garneto.app1.main.liveroom.fragment.LiveRankFansFragment;
import com.garneto.app1.skin.ServiceSettingManager;

import java.util.ArrayList;

public class LiveRankActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private RelativeLayout rlTopBgContainer;
    private ViewPager viewpager;
    /**
     * Tab labels, where index i labels fragments entry i, so both lists must grow together and
     * stay the same length.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * A null activity is ignored rather than starting the screen.
     */
    public static void goLiveRankActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.startActivity(new Intent(activity, LiveRankActivity.class));
    }

    /**
     * The pivot is the horizontal centre of the top edge, so the image swings like a pendulum.
     * CycleInterpolator(1) maps time t to sin(2πt), so the 20-degree span becomes a swing from 0
     * up to +20 at 500 ms, back through 0 to -20 at 1500 ms and to 0 at 2000 ms, repeated without
     * end.
     */
    private static Animation shakeAnimation() {
        Animation rotateAnim = new RotateAnimation(
                0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        rotateAnim.setInterpolator(new CycleInterpolator(1));
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(2000);
        return rotateAnim;
    }

    @Override
    protected void bindEvent() {
        // Both listeners have empty bodies; switching tabs and pages is handled by the
        // tab-to-pager binding made in initView.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_rank;
    }


    @Override
    protected void initView() {
        // The title bar gets a top margin equal to the status bar height so it sits below the bar;
        // the cast requires rlTitle's parent to be a RelativeLayout.
        View rlTitle = findView(R.id.rlTitle);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(LiveRankActivity.this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        lp.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(lp);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setGradientIndicatorDrawable(R.drawable.bg_rank_indicator_gradient);
        titles.add("人气主播榜");
        titles.add("壕气达人榜");
        fragments.add(LiveRankAnchorFragment.newInstance());
        fragments.add(LiveRankFansFragment.newInstance());

        // The web tab is added only for a non-empty URL, read from the settings singleton, and its
        // title and fragment are added together so index pairing holds.
        if (!TextUtils.isEmpty(ServiceSettingManager.getInstance().getRankH5Url())) {
            titles.add("世界杯大V主播榜");
            fragments.add(H5WebFragment.newInstance(ServiceSettingManager.getInstance().getRankH5Url()));
        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // setViewPager pairs each title with the adapter page at the same index, so it runs after
        // setAdapter.
        tabLayout.setViewPager(viewpager, titles);
        tabLayout.setCurrentTab(0);

        // The animation repeats indefinitely on the light image, since shakeAnimation sets an
        // infinite repeat count.
        Animation mShakeAnimation = shakeAnimation();
        ImageView light = (ImageView) findView(R.id.ivLight);
        light.startAnimation(mShakeAnimation);

        rlTopBgContainer = (RelativeLayout) findViewById(R.id.rl_live_rank_top_container);
        rlTopBgContainer.setBackgroundResource(R.drawable.bg_live_rank_top);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
    }

}
