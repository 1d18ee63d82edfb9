/*
 * Shows a user's community space as four tabs for posts, replies, favorites and footprints, each
 * title carrying a bracketed count taken from PersonalInfo. getIntentData restores the
 * PersonalInfo. initView then builds the titles and four child fragments, whose params carry the
 * parsed user id, a page index and this fragment's hashCode. bindEvent listens on an event key
 * ending in that same hashCode and rewrites the count in one tab title when a Count arrives.
 * Visibility hints are passed on to the current page's child.
 */
package com.garneto.app1.information.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.ui.community.view.CommunityNewActivity;
import com.garneto.app1.micro_video.bean.Count;

import java.util.Arrays;
import java.util.List;

/**
 * 根据用户id展示社区空间（发帖、回帖、收藏、足迹）
 */
public class CommunityZoneFragment extends BaseRefreshFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    /**
     * Replaced by an empty PersonalInfo in getIntentData when absent, so getTabTitles can read its
     * counts without a null check.
     */
    private PersonalInfo personalInfo;//用于区分是自己还是他人的空间
    /**
     * Built by Arrays.asList, so the count event can replace entries with set while the list
     * length stays fixed at four.
     */
    private List<String> titles;
    private CommonFragmentStateAdapter fragmentAdapter;

    /**
     * @param personalInfo 用于区分是自己还是他人的空间
     * @return CommunityZoneFragment
     */
    public static CommunityZoneFragment newInstance(PersonalInfo personalInfo) {
        CommunityZoneFragment instance = new CommunityZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        //[event = KEY_EVENT_COMMUNITY_ZONE_COUNT__ + hashCode]
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + hashCode(), Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null) {
                        // count.getType() is used as the tab index, 0 to 3 in the order of
                        // getTabTitles; any other value throws and is caught below.
                        String temp = titles.get(count.getType());
                        String newTitle = null;
                        // For the title "回帖(3)" and a count of 5, the text is cut at bracket index
                        // 2 through SubStringUtil and "(5)" is appended; a title without a bracket
                        // simply gets "(5)" added.
                        if (temp.contains("("))
                            newTitle = SubStringUtil.subString(temp, temp.indexOf("(")) + "(" + count.getCount() + ")";
                        else
                            newTitle = temp + "(" + count.getCount() + ")";
                        titles.set(count.getType(), newTitle);
                    }
                    // Runs even for a null Count, redrawing the current titles; any exception,
                    // such as a null titles list before initView, is printed rather than rethrown.
                    xTabLayout.setTitles(titles);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        // A missing bundle is treated as empty, so the lookup below yields null and the fallback
        // applies.
        if (bundle == null) bundle = new Bundle();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) personalInfo = new PersonalInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_i;
    }

    /**
     * The order here decides which index each Count type updates and must match getTabFragments,
     * since initTabView skips setup when the two sizes differ.
     */
    protected List<String> getTabTitles() {
        return add("发帖(" + personalInfo.getPostCount() + ")",
                "回帖(" + personalInfo.getCommentCount() + ")",
                "收藏(" + personalInfo.getFavoriteCount() + ")",
                "足迹(" + personalInfo.getFootprintCount() + ")");
    }

    @Override
    protected void initView() {
        xTabLayout = (SlidingTabLayout) findView(R.id.xTab);
        viewPager = (ViewPager) findView(R.id.viewPager);
        xTabLayout.setSnapOnTabClick(true);
        initTabView();
    }

    private void initTabView() {
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        if (!isNotEmpty(titles) || !isNotEmpty(fragments) || titles.size() != fragments.size())
            return;
        fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 4 is at least the three other pages, so all children stay
        // alive; the second call sets the same value from the adapter count.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setGradientIndicatorDrawable(R.drawable.o_1);
    }

    private List<Fragment> getTabFragments() {
        // Each child gets its own ZoneParams holding the user id as text, such as "1024", or "-1"
        // when the id is missing or not numeric, plus page index 0 to 3 and this fragment's
        // hashCode.
        return add(PersonalPostReleaseFragment.newInstance(new ZoneParams().setUserId(getUserId() + "").setIndex(0).setParentHashCode(hashCode())),//发布的帖子
                PersonalPostReplyFragment.newInstance(new ZoneParams().setUserId(getUserId() + "").setIndex(1).setParentHashCode(hashCode())),//回复的帖子
                PersonalPostCollectionFragment.newInstance(new ZoneParams().setUserId(getUserId() + "").setIndex(2).setParentHashCode(hashCode())),//收藏的帖子
                PersonalPostHistoryFragment.newInstance(new ZoneParams().setUserId(getUserId() + "").setIndex(3).setParentHashCode(hashCode())));//足迹
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
    }

    private boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    private <T> List<T> add(T... event) {
        return Arrays.asList(event);
    }

    /**
     * Parses the id to an int and returns -1 for a null or empty id or on NumberFormatException;
     * for example "u12" gives -1.
     */
    private int getUserId() {
        if (personalInfo == null) return -1;
        if (TextUtils.isEmpty(personalInfo.getId())) return -1;
        try {
            return Integer.valueOf(personalInfo.getId());
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    /**
     * True only when the logged-in uid, turned into a string, equals the id; a null id compares
     * false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(LoginManager.getUid2()).equals(userId);
        }
        return false;
    }

    /**
     * Asks CommunityHttpApi whether the user is frozen. False opens CommunityNewActivity from this
     * fragment's context, true shows a toast, and a failed request does nothing.
     */
    private void judgeUserState() {
        new CommunityHttpApi().judgeUserFreeze(new LifecycleCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean data) {
                if (!data) {
                    CommunityNewActivity.start(CommunityZoneFragment.this.getContext());
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.o_6));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void toLogin() {
        // Request code 3000 lets the hosting activity recognise the login result when it comes
        // back.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentAdapter == null || viewPager == null) return;
        int position = viewPager.getCurrentItem();
        if (fragmentAdapter.getCount() <= position || position <= -1) return;
        Fragment fragment = fragmentAdapter.getItem(position);
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }


}
