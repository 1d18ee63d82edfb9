/*
 * Builds a tabbed pager of UserCollectionFrament pages for one user and picks the set of pages
 * from the launch intent. initView relies on type and userId already holding the intent values
 * read in getIntentData. Type 1 gives three pages with kinds 1 to 3; any other type gives two
 * pages with kinds 4 and 5 and a different title bar text. The titles and fragments lists are
 * filled in step, and the pager adapter and the tab strip are both bound to them.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.fragment.UserCollectionFrament;

import java.util.ArrayList;

/**
 * Registered under this ARouter path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/USER/UserCollectionList")
public class UserCollectionActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;

    private ViewPager vp_collection;

    /**
     * Kept parallel with fragments: the title at index i labels the page at index i, so both lists
     * must be added to together.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    CommonTitleBar bar;


    /**
     * Value 1 selects the three-page set; every other value selects the two-page set.
     */
    int type;
    long userId;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // A missing "type" extra falls back to 1, so the three-page set is shown; a missing
        // "userId" falls back to 1.
        type = intent.getIntExtra("type", 1);
        userId = intent.getLongExtra("userId", 1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_v4;
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout_collection);
        vp_collection = (ViewPager) findViewById(R.id.vp_collection);
        bar = findView(R.id.commonTitleBar);

        // Example: type 1 with userId 7 creates pages with kinds 1, 2 and 3 for user 7; type 2
        // creates pages with kinds 4 and 5.
        if (type == 1) {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(1, userId));

            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(2, userId));

            titles.add("微视频");
            fragments.add(UserCollectionFrament.newInstance(3, userId));
            bar.setCenterTitle("我的收藏");

        } else {

            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(4, userId));

            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(5, userId));
            bar.setCenterTitle("我的浏览");
        }

        // The adapter receives only the fragments; the titles are handed to the tab strip
        // separately below.
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vp_collection.setOffscreenPageLimit(0);
        vp_collection.setAdapter(pagerAdapter);

        // Binding with the titles list means its size must equal the fragment count (3 or 2 here).
        tabLayout.setViewPager(vp_collection, titles);
        tabLayout.setCurrentTab(0);
        // Only a change of tab vibrates; tapping the tab that is already selected does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        SlidingTabLayout tabLayout = (SlidingTabLayout) findView(R.id.tab_layout_collection);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        // The left button of the title bar closes this screen.
        bar.getLeftImageButton().setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Returns the bar found in initView, so it is null if called before initView.
     */
    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return bar;
    }
}
