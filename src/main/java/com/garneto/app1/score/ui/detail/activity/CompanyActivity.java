/*
 * Shows a two-tab screen that pages between a my-company fragment and a company list fragment,
 * with a back button in the header. initVM fetches the view model, then initView uses it to size
 * the status bar spacer, looks up the pager and tab strip, and builds the tabs, so initView
 * depends on initVM having run first. Back presses go first to the my-company fragment's
 * controller, which can consume them before the activity closes.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.fragment.CompanyListFragment;
import com.garneto.app1.score.ui.detail.fragment.DefaultCompanyController;
import com.garneto.app1.score.ui.detail.fragment.ICompanyController;
import com.garneto.app1.score.ui.detail.fragment.MyCompanyFragment;
import com.garneto.app1.score.ui.detail.vm.CustomizationVM;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseRefreshActivity {

    /**
     * fragments and titles are filled in parallel, so index 0 is the my-company tab and index 1
     * the list tab; the tab strip relies on both lists having the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private CustomizationVM customizationVM;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private MyCompanyFragment customizationFragment;
    private CompanyListFragment companyListFragment;


    @Override
    protected void processClick(View v) {

    }

    @Override
    protected boolean initScore() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CompanyActivity.class);
        context.startActivity(intent);
        // Clears the detail match id to 0L in the shared manager; this runs right after
        // startActivity returns.
        FootballDataManager.getInstance().setDetailMatchId(0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company;
    }

    /**
     * Appends to the existing lists, so running it more than once would duplicate tabs and
     * fragments.
     */
    private void testInitFragment() {
        titles.add(AppUtils.getString2(R.string.tab_my_company));
        titles.add(AppUtils.getString2(R.string.tab_company_list));

        customizationFragment = MyCompanyFragment.newInstance();
        companyListFragment = CompanyListFragment.newInstance();

        fragments.add(customizationFragment);
        fragments.add(companyListFragment);

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count, 2 here, keeps both fragments alive while
        // switching tabs, so neither loses its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        tabLayout.setViewPager(viewPager, titles);
        tabLayout.notifyDataSetChanged();
    }

    @Override
    protected void bindEvent() {
        findView(R.id.rl_left_back).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(getStatusBarColor()).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initVM() {
        super.initVM();
        customizationVM = getViewModel(CustomizationVM.class);
    }

    @Override
    protected void initView() {
        customizationVM.getStatusBarHeight(findView(R.id.status_bar_new_tag), getStatusHeight());
        viewPager = (ViewPager) findView(R.id.vp_cus);
        tabLayout = (SlidingTabLayout) findView(R.id.x_tab_cus);
        testInitFragment();
    }

    @Override
    public void onBackPressed() {
        // onBackEvent returning true means the fragment handled the press, so the activity stays
        // open.
        if (!getMyController().onBackEvent()) {
            super.onBackPressed();
        }
    }

    /**
     * Before initView has created the fragments, these return a new DefaultCompanyController on
     * every call instead of null.
     */
    public ICompanyController getListController() {
        return companyListFragment == null ? new DefaultCompanyController() : companyListFragment;
    }

    public ICompanyController getMyController() {
        return customizationFragment == null ? new DefaultCompanyController() : customizationFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
