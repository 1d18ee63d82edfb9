/*
 * Shows the logged-in user's published content as tabbed pages, and which tabs appear depends on
 * flags in the user's profile detail. initVM creates MyPublishVM, initData asks it for the detail
 * of the current login uid, and the observer set up in bindEvent gets the result. On success with
 * data, the observer builds the fragments and tab titles. Otherwise it switches the page to an
 * empty or error state, and the retry listener repeats the same request. Each tab fragment comes
 * from an ARouter path and receives the user id and this activity's hashCode as its parent marker.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.activity.vm.MyPublishVM;

import java.util.ArrayList;

public class UserMyPublishActivity extends SystemBarActivity {


    private CommonTitleBar commonTitleBar;
    private PlaceholderView mPlaceView;
    private RelativeLayout rl_tab_container;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;


    /**
     * Parallel lists: titles.get(i) labels fragments.get(i). Both are appended together in
     * initFragmentByUserIdentity, so they stay the same length.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;

    /**
     * Assigned in initVM, and read by initData, bindEvent and the retry listener.
     */
    private MyPublishVM myPublishVM;

    @Override
    protected void getIntentData() {
        super.getIntentData();

    }

    /**
     * When the user is not an anchor, and both the editor and prophecy-author flags are 0, only
     * the post tab is built. Otherwise the post tab comes first, followed by the anchor, material
     * and headline tabs in that fixed order, each only if its flag is set. Example: an anchor with
     * isEditor 1 and isProphecyAuthor 0 gets three tabs: posts, dynamic and headline.
     */
    private void initFragmentByUserIdentity(PersonalInfo personalInfo) {


        if (!personalInfo.isAnchor() && personalInfo.getIsEditor() == 0 && personalInfo.getIsProphecyAuthor() == 0) {

            // A single tab needs no tab strip, so the container is hidden while the pager still
            // shows the one fragment.
            rl_tab_container.setVisibility(View.GONE);
            titles.add("帖子(" + personalInfo.getPostCount() + ")");


            Fragment infoPostFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle3 = new Bundle();
            // The user id is turned into a string by concatenation. The activity hashCode is
            // passed so the fragment can be tied to this parent.
            bundle3.putSerializable("params", new ZoneParams()
                    .setUserId("" + personalInfo.getUserId())
                    .setParentHashCode(hashCode()));
            infoPostFragment.setArguments(bundle3);
            fragments.add(infoPostFragment);


        } else {
            // This branch also runs when a flag holds a value other than 0 or 1. In that case none
            // of the checks below match, and the strip is shown with only the post tab.
            rl_tab_container.setVisibility(View.VISIBLE);

            titles.add("帖子(" + personalInfo.getPostCount() + ")");

            Fragment infoPostFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("params", new ZoneParams()
                    .setUserId("" + personalInfo.getUserId())
                    .setParentHashCode(hashCode()));
            infoPostFragment.setArguments(bundle3);
            fragments.add(infoPostFragment);


            if (personalInfo.isAnchor()) {
                titles.add("动态(" + personalInfo.getDynamicCount() + ")");

                // The cast is needed because the chained setters return a type other than
                // AnchorZoneParams. The dynamic tab starts at index 0.
                AnchorZoneParams anchorZoneParams = (AnchorZoneParams) new AnchorZoneParams()
                        .setAnchorId(personalInfo.getAnchorId())
                        .setUserId("" + personalInfo.getUserId())
                        .setIndex(0)
                        .setParentHashCode(hashCode());

                Fragment anchorDynamicFragment = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment")
                        .withSerializable("params", anchorZoneParams).navigation();
                fragments.add(anchorDynamicFragment);
            }

            if (personalInfo.getIsProphecyAuthor() == 1) {

                titles.add("有料(" + personalInfo.getInformationCount() + ")");

                // The material fragment receives a fresh PersonalInfo that carries only the user
                // id, not the full profile returned by the server.
                PersonalInfo personalInfo2 = new PersonalInfo();
                personalInfo2.setUserId(personalInfo.getUserId());

                Fragment materialPublishFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", personalInfo2).navigation();
                fragments.add(materialPublishFragment);
            }

            if (personalInfo.getIsEditor() == 1) {
                titles.add("头条(" + personalInfo.getArticleCount() + ")");

                // Unlike the other tabs, this fragment gets its values as separate extras instead
                // of a params object.
                Fragment infoZonePublishFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment").
                        withString("personal_user_id", "" + personalInfo.getUserId())
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", hashCode()).navigation();
                fragments.add(infoZonePublishFragment);
            }


        }

        // The adapter is built only after both lists are filled, so the pager and the tab strip
        // see the final set of pages.
        adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every tab's fragment stays alive once
        // created. With a single page the limit is 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Titles are bound by position, which relies on the two lists having equal length.
        xTabLayout.setViewPager(viewpager, titles);

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a new tab vibrates, and reselecting the current tab does nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_5b;
    }

    @Override
    protected void initView() {
        // Each id must exist in the layout returned by getLayoutId. Otherwise the field stays null
        // and later calls on it fail.
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        mPlaceView = (PlaceholderView) findViewById(R.id.placeView);
        rl_tab_container = (RelativeLayout) findViewById(R.id.rl_tab_container);
        xTabLayout = (SlidingTabLayout) findViewById(R.id.xtablayout_info);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    protected void initData() {
        // With no logged-in user, no request is made and no loading state is shown.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            showPageLoading();
            myPublishVM.getUserInfoDetail(userInfo.getUid());
        }
    }

    @Override
    protected void initVM() {
        myPublishVM = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void bindEvent() {
        // title bar actions 1 and 2 close the page
        commonTitleBar.setListener((view, action, extra) -> {
            if (action == 2 || action == 1) {
                finish();
            }
        });


        myPublishVM.userDetailInfo.observe(this, new Observer<LiveDataResult<PersonalInfo>>() {
            @Override
            public void onChanged(LiveDataResult<PersonalInfo> liveDataResult) {
                // Loading is hidden first, whatever the outcome, so no branch below leaves the
                // spinner showing.
                hidePageLoading();
                if (liveDataResult.isSucceeded()) {
                    if (liveDataResult.getData() != null) {
                        PersonalInfo personalInfo = liveDataResult.getData();
                        initFragmentByUserIdentity(personalInfo);
                    } else {
                        showPageEmpty();
                    }
                } else {
                    // The error state is shown with an empty message, and the retry listener below
                    // reloads from it.
                    showPageError("");
                }
            }
        });

        setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The user is read again at click time, so a logout since the first attempt skips
                // the reload.
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    showPageLoading();
                    myPublishVM.getUserInfoDetail(userInfo.getUid());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the view found in initView, which is null before initView has run.
        return mPlaceView;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
