/*
 * Builds a user's short-video area as a tab strip over a ViewPager of ObriBexReleaseFragment
 * lists. Viewing your own profile gives three tabs (works, likes, favourites). Any other profile
 * gives two. Each child list posts a Count on the event bus after a refresh. The observer here
 * writes that number into the matching title and hands the title list back to the tab layout.
 */
package com.garneto.app1.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.micro_video.bean.Count;

import java.util.Arrays;
import java.util.List;

/**
 * 短视频个人专区
 */
public class ObriBexZoneFragment extends BaseRefreshFragment {

    /**
     * These values are the type given to each ObriBexReleaseFragment. Type n also names title
     * index n - 1 in the count observer.
     */
    public static final int TYPE_ZUO_PING = 1;
    public static final int TYPE_XI_HUAN = 2;
    public static final int TYPE_SHOU_CANG = 3;

    //数据
    private PersonalInfo personalInfo;
    /**
     * Fixed-size list from Arrays.asList, so titles can be replaced with set but none can be added
     * or removed.
     */
    private List<String> titles;


    private ViewPager viewPager;
    private SlidingTabLayout xTabLayout;

    /**
     * Base tab names; the counts are added after them in parentheses.
     */
    public static final String TAB_NAME_ZUO_PING = "作品";
    public static final String TAB_NAME__XI_HUAN = "喜欢";
    public static final String TAB_NAME__SHOU_CANG = "收藏";

    /**
     * True only when the shown profile's id equals the logged-in uid as a string; this decides
     * whether the favourites tab exists.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(LoginManager.getUid2()).equals(userId);
        }
        return false;
    }

    public static ObriBexZoneFragment newInstance(PersonalInfo personalInfo) {
        ObriBexZoneFragment fragment = new ObriBexZoneFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;


    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A missing profile becomes an empty PersonalInfo, whose id cannot match the logged-in
        // uid, so the two-tab layout is used.
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_micro_video_zone;
    }

    @Override
    protected void initView() {

        xTabLayout = (SlidingTabLayout) findView(R.id.xTab);
        viewPager = (ViewPager) findView(R.id.viewPager);


        xTabLayout.setSnapOnTabClick(true);
        initTabView();

    }

    @Override
    protected void bindEvent() {
        // The key must match the one posted by ObriBexReleaseFragment. With only two tabs, a
        // type 3 count fails at titles.set(2, …) and the catch swallows it.
        LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null) {

                        // For example, Count(5, 2) replaces title index 1 with the likes name
                        // followed by "(5)".
                        if (count.getType() == 1) {
                            titles.set(0, TAB_NAME_ZUO_PING + "(" + count.getCount() + ")");
                        } else if (count.getType() == 2) {
                            titles.set(1, TAB_NAME__XI_HUAN + "(" + count.getCount() + ")");
                        } else if (count.getType() == 3) {
                            titles.set(2, TAB_NAME__SHOU_CANG + "(" + count.getCount() + ")");
                        }
                    }
                    // The whole title list is pushed again, so the tab strip redraws with the new
                    // count.
                    xTabLayout.setTitles(titles);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        // Defers this fragment's data loading to the base class's lazy handling.
        return true;
    }


    @Override
    protected void initData() {

    }

    /**
     * Returns a list backed by the given array.
     */
    private <T> List<T> add(T... values) {
        return Arrays.asList(values);
    }

    /**
     * Every title starts at a count of 0 until the matching child list posts its total.
     */
    protected List<String> getTabTitles() {
        if (personalInfo == null) {
            return add(
                    TAB_NAME_ZUO_PING + "(" + 0 + ")",
                    TAB_NAME__XI_HUAN + "(" + 0 + ")"
            );
        } else if (isSelf()) {
            return add(
                    TAB_NAME_ZUO_PING + "(" + 0 + ")",
                    TAB_NAME__XI_HUAN + "(" + 0 + ")",
                    TAB_NAME__SHOU_CANG + "(" + 0 + ")"
            );
        } else {
            return add(
                    TAB_NAME_ZUO_PING + "(" + 0 + ")",
                    TAB_NAME__XI_HUAN + "(" + 0 + ")"
            );
        }

    }


    /**
     * Same order and count as getTabTitles, because position n of the pager must have title n.
     */
    private List<Fragment> getTabFragments() {
        if (isSelf()) {
            return add(
                    ObriBexReleaseFragment.newInstance(personalInfo, TYPE_ZUO_PING),
                    ObriBexReleaseFragment.newInstance(personalInfo, TYPE_XI_HUAN),
                    ObriBexReleaseFragment.newInstance(personalInfo, TYPE_SHOU_CANG)
            );
        } else {
            return add(
                    ObriBexReleaseFragment.newInstance(personalInfo, TYPE_ZUO_PING),
                    ObriBexReleaseFragment.newInstance(personalInfo, TYPE_XI_HUAN)
            );
        }
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    private void initTabView() {
        titles = getTabTitles();

        List<Fragment> fragments = getTabFragments();
        // The pager is set up only when both lists are non-empty and the same length.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            CommonFragmentStateAdapter tabPagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(tabPagerAdapter);
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);

            // The limit equals the tab count, so every child list is created up front, loads its
            // data and posts its count before its tab is opened.
            viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount());
            // Binds the strip to the pager with the same title list the count observer later
            // edits.
            xTabLayout.setViewPager(viewPager, titles);
            xTabLayout.setGradientIndicatorDrawable(R.drawable.tab_indicator_gradient);
        }
    }
}
