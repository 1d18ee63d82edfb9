/*
 * Shows an anchor's zone as a three-page ViewPager driven by a SlidingTabLayout, with the first
 * tab title depending on whether the viewed user is the logged-in user. newInstance packs a
 * PersonalInfo and an anchor id into the arguments. getIntentData reads them back, initView builds
 * the titles and child fragments, and bindEvent subscribes to two LiveEventBus keys. When the zone
 * is the user's own, each event bumps a counter on the shared personalInfo, rebuilds the titles
 * and refreshes the tab strip and adapter. Visibility hints received by this fragment are
 * forwarded to the child on the current page.
 */
package com.garneto.app1.information.ui.personal.view.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.PersonalInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 根据主播id或者用户id展示主播空间
 */
public class AnchorZoneFragment extends BaseRefreshFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    /**
     * Once getIntentData has run this is non-null, because a missing argument is replaced by an
     * empty PersonalInfo; isSelf and the child params read its id.
     */
    private PersonalInfo personalInfo;//用于区分是自己还是他人的空间
    private List<String> titles;
    /**
     * Stays null if initTabView bails out on empty or mismatched title and fragment lists, which
     * is why the event handlers and setUserVisibleHint check it first.
     */
    private CommonFragmentStateAdapter fragmentAdapter;
    private String anchorId;

    /**
     * @param personalInfo 用于区分是自己还是他人的空间
     * @param anchorId     主播id
     * @return AnchorZoneFragment
     */
    public static AnchorZoneFragment newInstance(PersonalInfo personalInfo, String anchorId) {
        AnchorZoneFragment instance = new AnchorZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putString("anchorId", anchorId);
        instance.setArguments(bundle);
        return instance;
    }

    private void eventIfIsMySelfRefreshDynamicCount() {
        // Reacts only when a non-null post arrives, the zone is the user's own and the adapter
        // exists; the observer is bound to this fragment's lifecycle, so it stops delivering once
        // the fragment is destroyed.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this,
                communityPost -> {
                    if (communityPost != null && isSelf() && fragmentAdapter != null) {
                        // getRefreshTabTitles adds one to postCount on personalInfo as a side
                        // effect before returning the titles, so each event counts once.
                        titles = getRefreshTabTitles();
                        if (xTabLayout != null && viewPager != null)
                            xTabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                        fragmentAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void eventIfIsMySelfRefreshReplayCount() {
        // Same flow as the post event, but the refresh goes through
        // getRefreshTabTitlesReturnTieNum, which adds one to commentCount instead.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                if (communityPost != null && isSelf() && fragmentAdapter != null) {
                    titles = getRefreshTabTitlesReturnTieNum();
                    if (xTabLayout != null && viewPager != null)
                        xTabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                    fragmentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * With personalInfo present, postCount grows by one per call, for example from 4 to 5. The
     * returned three titles, the first chosen by isSelf, follow the page order built by
     * getTabFragments.
     */
    private List<String> getRefreshTabTitles() {
        if (personalInfo == null) {
            return add(getString(isSelf() ? R.string.y_e : R.string.y_n), getString(R.string.y_z), getString(R.string.y_1));
        }
        personalInfo.setPostCount(personalInfo.getPostCount() + 1);
        return add(getString(isSelf() ? R.string.y_e : R.string.y_n),
                getString(R.string.y_z), getString(R.string.y_1));
    }


    /**
     * Mirror of getRefreshTabTitles that increments commentCount instead of postCount; every call
     * counts as one event, so it must not be called just to read titles.
     */
    private List<String> getRefreshTabTitlesReturnTieNum() {
        if (personalInfo == null) {
            return add(getString(isSelf() ? R.string.y_e : R.string.y_n), getString(R.string.y_z), getString(R.string.y_1));
        }
        personalInfo.setCommentCount(personalInfo.getCommentCount() + 1);
        return add(getString(isSelf() ? R.string.y_e : R.string.y_n),
                getString(R.string.y_z), getString(R.string.y_1));
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        eventIfIsMySelfRefreshDynamicCount();
        eventIfIsMySelfRefreshReplayCount();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        if (bundle == null) bundle = new Bundle();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        anchorId = bundle.getString("anchorId");
        if (personalInfo == null) personalInfo = new PersonalInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_i;
    }

    /**
     * Three titles whose count must equal the three fragments from getTabFragments; otherwise
     * initTabView leaves the pager without an adapter.
     */
    protected List<String> getTabTitles() {
        if (personalInfo == null) {
            return add(getString(isSelf() ? R.string.y_e : R.string.y_n),
                    getString(R.string.y_z), getString(R.string.y_1));
        }
        return add(getString(isSelf() ? R.string.y_e : R.string.y_n),
                getString(R.string.y_z), getString(R.string.y_1));
    }

    @Override
    protected void initView() {
        xTabLayout = (SlidingTabLayout) findView(R.id.xTab);
        viewPager = (ViewPager) findView(R.id.viewPager);
        initTabView();
    }

    /**
     * Depends on initView having found both views and on personalInfo being non-null, since
     * getTabFragments reads its id.
     */
    private void initTabView() {
        titles = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        if (!isNotEmpty(titles) || !isNotEmpty(fragments) || titles.size() != fragments.size())
            return;
        fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit of size minus one, here 3 - 1 = 2, keeps every page alive from any
        // position, so switching tabs does not rebuild the children.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(0);

        xTabLayout.setSnapOnTabClick(true);
        // Tab i is bound to page i, so the title order must match the fragment order.
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setGradientIndicatorDrawable(R.drawable.o_1);
    }

    /**
     * Each child gets its own params object with page index 0, 1 or 2 and this fragment's hashCode
     * as parent code; the middle page is resolved through ARouter by route path and receives its
     * params under the key "params", with from set to "zone".
     */
    private List<Fragment> getTabFragments() {
        AnchorZoneParams selfParams = new AnchorZoneParams();
        selfParams.setAnchorId(anchorId).setUserId(personalInfo.getId()).setIndex(0).setParentHashCode(hashCode());

        AnchorZoneParams otherParams = new AnchorZoneParams();
        otherParams.setAnchorId(anchorId).setFrom("zone").setUserId(personalInfo.getId()).setIndex(1).setParentHashCode(hashCode());

        AnchorZoneParams liveParams = new AnchorZoneParams();
        liveParams.setAnchorId(anchorId).setUserId(personalInfo.getId()).setIndex(2).setParentHashCode(hashCode());
        return add(AnchorDynamicFragment.newInstance(selfParams)
                , (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment").withSerializable("params", otherParams).navigation()
                , AnchorRecordFragment.newInstance(liveParams));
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

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so set works but add or
     * remove throw UnsupportedOperationException.
     */
    private <T> List<T> add(T... event) {
        return Arrays.asList(event);
    }

    /**
     * Returns the numeric id, or -1 when personalInfo or its id is null or empty, or when the id
     * is not an integer; for example "1024" gives 1024 and "abc" gives -1.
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
     * Compares the logged-in uid, as a string, with the id: uid 123 matches only "123", and a null
     * id gives false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(LoginManager.getUid2()).equals(userId);
        }
        return false;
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
