/*
 * Builds a personal info area as tabs. initVM reads a PersonalInfo from the arguments. initView
 * then builds matching lists of tab titles and child fragments and binds them to a ViewPager and a
 * SlidingTabLayout: five tabs when the profile id matches the logged-in uid2, three otherwise.
 * Each child gets its tab index and this fragment's hashCode, which keys the event channel that
 * bindEvent listens on to refresh the count shown in a title. Visibility hints are forwarded to
 * the current page.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.micro_video.bean.Count;

import java.util.Arrays;
import java.util.List;

/**
 * 信息区
 */
public class InfoZoneFragment extends BaseFragment {
    private CommonFragmentStateAdapter fragmentAdapter;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private PersonalInfo personalInfo;
    private List<String> titles;

    /**
     * Arrays.asList gives a fixed-size list, so titles.set in bindEvent works but adding or
     * removing entries would throw.
     */
    private <T> List<T> add(T... t) {
        return Arrays.asList(t);
    }

    /**
     * False for an empty id or a uid2 of 0. Otherwise the decimal text of uid2 must equal id, so
     * uid2 42 matches only "42".
     */
    private boolean isSelf(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        long uid2 = LoginManager.getUid2();
        return uid2 == 0 ? false : String.valueOf(uid2).equals(id);
    }

    public static InfoZoneFragment newInstance(PersonalInfo bean) {
        InfoZoneFragment fragment = new InfoZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.k_yy;
    }


    @Override
    protected void bindEvent() {
        // The channel name ends with this.hashCode(), the same value each child gets in
        // getTabFragments, so only this instance's children post here. Count.getType is the tab
        // index. An index outside titles throws and is caught, and notifyDataSetChanged runs even
        // when the event is null.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + this.hashCode(), Count.class).observe(this, t -> {
            try {
                if (t != null) {
                    String title = titles.get(t.getType());
                    // With "(" present the title is cut at its first "(" by SubStringUtil before
                    // the new "(count)" is appended. A title without "(" just gets "(count)"
                    // added.
                    String substring = title.contains("(") ? SubStringUtil.substring(title, title.indexOf("(")) + "(" + t.getCount() + ")" : title + "(" + t.getCount() + ")";
                    titles.set(t.getType(), substring);

                }
                xTabLayout.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Each index passed to a child (0 to 4) must equal that child's position here and the matching
     * title's position in getTabTitles, since the count events use it to pick the title to change.
     */
    protected List<Fragment> getTabFragments() {
        List<Fragment> list = null;
        if (isSelf(personalInfo.getId())) {
            list = add(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0,hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1,hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2,hashCode()) ,
                    InfoZoneCollectionFragment.newInstance(personalInfo.getId(),false, 3,hashCode()),
                    InfoZoneFootprintFragment.newInstance(personalInfo.getId(),4,hashCode())
            );
        } else {
            list = add(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0,hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1,hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2,hashCode())
            );
        }
        return list;
    }

    /**
     * Each title ends in "(count)" taken from personalInfo. bindEvent finds the "(" to replace
     * that count later.
     */
    protected List<String> getTabTitles() {
        List<String> list = null;

        if (isSelf(personalInfo.getId())) {
            list = add(
                    "发表(" + personalInfo.getArticleCount() + ")",
                    "评论(" + personalInfo.getNewsCommentCount() + ")",
                    "视频(" + personalInfo.getVideoCount() + ")",
                    "收藏(" + personalInfo.getNewsFavoriteCount() + ")",
                    "足迹(" + personalInfo.getNewsFootprintCount() + ")"
            );
        } else {
            list = add(
                    "发表(" + personalInfo.getArticleCount() + ")",
                    "评论(" + personalInfo.getNewsCommentCount() + ")",
                    "视频(" + personalInfo.getVideoCount() + ")"
            );
        }

        return list;
    }

    @Override
    protected void initVM() {
        // A missing Bundle or key falls back to an empty PersonalInfo, so personalInfo is non-null
        // after this method.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        if (personalInfo == null)
            personalInfo = new PersonalInfo();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.xTab);
        viewPager = findView(R.id.viewPager);
        xTabLayout.setSnapOnTabClick(true);
        if (personalInfo == null) {
            showPageEmpty(AppUtils.getString2(R.string.m_y));
            return;
        }
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        // Tabs are bound only when both lists are non-empty and the same size. Otherwise the pager
        // is left with no adapter and fragmentAdapter stays null.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            xTabLayout.setGradientIndicatorDrawable(R.drawable.o_1);
            fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(),
                    fragments,
                    titles);
            viewPager.setAdapter(fragmentAdapter);
            // The offscreen limit equals the page count, so every page stays created while swiping
            // and its observers and state persist. The second call below sets the same value from
            // the adapter.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
            xTabLayout.setViewPager(viewPager, titles);
        }

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    protected boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until initView has built the adapter. The index check keeps getItem within 0 to
        // count minus 1.
        if (fragmentAdapter != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (fragmentAdapter.getCount() > currentItem && currentItem > -1) {
                Fragment item = fragmentAdapter.getItem(currentItem);
                if (item != null) {
                    item.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }
}
