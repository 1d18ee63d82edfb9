/*
 * Builds the home information screen: a top bar sized for the status bar with a search button, and
 * a ViewPager whose tabs are the enabled built-in pages followed by label tabs. Label tabs are not
 * real pages. Each one matches a NewLableBean by title, and selecting it opens that bean's URL in
 * WebActivity while the pager and the tab highlight both step back to the nearest earlier
 * non-label tab. titles, fragments and newLableBeans are filled in intTabAndFragment and then read
 * by containsName and by the page and tab listeners.
 */
package com.garneto.app1.information;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.NewLableDataManager;
import com.garneto.app1.common.api.bean.NewLableBean;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.BlankFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.config.index.IndexConfig;
import com.garneto.app1.information.ui.community.view.CommunityHomeFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.ServiceSettingManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {
    private CommonFragmentStateAdapter adapter;
    private FrameLayout fl_top;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private ImageView iv_search;
    /**
     * Parallel lists: entry n of titles is the tab label for entry n of fragments, and each add in
     * intTabAndFragment adds to both.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Label beans from NewLableDataManager or the single fallback bean; when it stays null,
     * containsName returns null for every title.
     */
    private List<NewLableBean> newLableBeans;

    /**
     * Returns the first label bean whose name equals the title, or null for an empty title; any
     * tab whose title matches a label name is handled as a label tab.
     */
    private NewLableBean containsName(String title) {
        if (newLableBeans != null) {
            for (NewLableBean newLableBean : newLableBeans) {
                if (!TextUtils.isEmpty(title)) {
                    if (title.equals(newLableBean.getLableName())) {
                        return newLableBean;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * Parent of the tab strip, raised 4 dp in onPageSelected on one specific tab.
     */
    private ViewGroup tabContaner;

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_x;
    }

    @Override
    protected void processClick(View v) {
    }

    private void initViews() {
        tabContaner=findView(R.id.layout_tab_parent);
        fl_top = (FrameLayout) findView(R.id.fl_top);
        xTabLayout = (SlidingTabLayout) findView(R.id.xtablayout_info);
        viewPager = (ViewPager) findView(R.id.viewPager_info);
        iv_search = findView(R.id.iv_search);
        iv_search.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchSearchActivity").navigation((Activity) mContext);
            }
        });
        // The top bar is the dp_44 dimension plus the status bar height, and that height is also
        // its top padding, so its content starts below the status bar; a 63 px status bar adds 63
        // px to both.
        int i = StatusBarUtils.getStatusBarHeight(mContext);
        fl_top.getLayoutParams().height = AppUtils.getDimensionPixelOffset2(R.dimen.dp_44) + i;
        fl_top.setPadding(0, i, 0, 0);

        intTabAndFragment();
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Index of the highlighted tab after label tabs are stepped back, written in onTabSelect.
     */
    int selectPosition;

    /**
     * Label tabs are appended after the enabled built-in pages, so their indexes come after the
     * built-in ones.
     */
    private void intTabAndFragment() {
        if (IndexConfig.isIndexInfoEnabled()) {
            titles.add(AppUtils.getString2(R.string.x_z));
            fragments.add(MainInformationFragment.newInstance());
        }
        if (IndexConfig.isIndexCommunityEnabled()) {
            titles.add(AppUtils.getString2(R.string.y_4));
            fragments.add(CommunityHomeFragment.newInstance());
        }
        if (IndexConfig.isIndexMatchLibEnabled()) {
            titles.add(AppUtils.getString2(R.string.y_6));
            fragments.add(MatchLibFragment.newInstance());
        }
        // Each label with a non-empty name gets a BlankFragment placeholder so pager indexes line
        // up with titles; labels with an empty name get no tab.
        newLableBeans = NewLableDataManager.getInstance().getLabelBeans();
        if (newLableBeans != null) {
            for (NewLableBean newLableBean : newLableBeans) {
                if (!TextUtils.isEmpty(newLableBean.getLableName())) {
                    titles.add(newLableBean.getLableName());
                    fragments.add(BlankFragment.newInstance());
                }
            }
        } else if (AppContext.getApplication().showEuropeanCup()) {
            newLableBeans = new ArrayList<>();
            NewLableBean newLableBean = new NewLableBean();
            newLableBean.setLableName("欧洲杯");
            newLableBean.setUrl("https://" + (ServiceSettingManager.getInstance().getH5Url().endsWith("/") ?
                    ServiceSettingManager.getInstance().getH5Url() + "event-project/home?templateId=12"
                    : ServiceSettingManager.getInstance().getH5Url() + "/event-project/home?templateId=12"));
            newLableBeans.clear();
            newLableBeans.add(newLableBean);
            titles.add(newLableBean.getLableName());
            fragments.add(BlankFragment.newInstance());
        }

        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page alive once it is created;
        // with four tabs, all four stay.
        viewPager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setCurrentTab(0);
        // Tab 0 starts with the n_e1 background, the same background onTabSelect gives the
        // highlighted tab.
        xTabLayout.getTitleView(0).setBackgroundResource(R.drawable.n_e1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i < titles.size()) {
                    String title = titles.get(i);
                    NewLableBean xinLableBean = containsName(title);
                    // Label tabs open a web page and switch the pager back to the previous page
                    if (xinLableBean != null) {
                        try {
                            // The event URL gets channelCode appended and uses the longer
                            // WebActivity.start overload only if showEuropeanCup is still true
                            // when the tab is selected; other label URLs open unchanged.
                            if (xinLableBean.getUrl().contains("event-project/home?templateId=12")) {
                                String url = xinLableBean.getUrl();
                                if (AppContext.getApplication().showEuropeanCup()) {
                                    url = url + "&channelCode=" + AppUtils.getChannel();
                                    WebActivity.start(getContext(), url, "", true, true, 0, false);
                                } else {
                                    WebActivity.start(getContext(), url, "", true, 0);
                                }
                            } else {
                                WebActivity.start(getContext(), xinLableBean.getUrl(), "", true, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Steps the pager back to the nearest earlier page that is not a label, without
                        // animation, so a label tab is never left showing. For example, a label at
                        // index 3 returns to page 2, and a label at 0 stays at 0.
                        if (i > 0)
                            i--;
                        else i = 0;
                        while (i > 0 && containsName(titles.get(i)) != null)
                            i--;
                        viewPager.setCurrentItem(i, false);
                        // Returning here means label tabs send no pause event, no analytics and no
                        // elevation change.
                        return;
                    }
                }
                // Selecting any page that is not a MainInformationFragment posts true on
                // KEY_INFO_PAUSE_PLAY.
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (!(fragment instanceof MainInformationFragment)) {
                        LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                    }
                }

                // Each selection of a non-label page logs one Umeng page event named by a fixed
                // prefix string plus the tab title.
                UmengUtil.onPageEventSimple(mContext, AppUtils.getString2(R.string.x_1) + titles.get(i));
                try {
                    // indexOf gives -1 when no tab has that title, which never equals i, so the
                    // strip then stays at zero elevation.
                    if (i == titles.indexOf(AppUtils.getString2(R.string.y_s))) {
                        tabContaner.setTranslationZ(DensityUtil.dip2px(mContext, 4));
                    } else {
                        tabContaner.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String title = titles.get(position);
                NewLableBean xinLableBean = containsName(title);
                // A label tab moves the highlight to the nearest earlier tab that is not a label,
                // matching the pager stepping back.
                if (xinLableBean != null) {
                    if (position > 0) {
                        position--;
                    } else {
                        position = 0;
                    }
                    while (position > 0 && containsName(titles.get(position)) != null)
                        position--;
                }
                // The stepped-back index is stored, and the loop gives only that tab the highlight
                // background and clears all the others.
                selectPosition = position;
                for (int j = 0; j < xTabLayout.getTabCount(); j++) {
                    if (position == j) {
                        xTabLayout.getTitleView(j).setBackgroundResource(R.drawable.n_e1);

                    } else {
                        xTabLayout.getTitleView(j).setBackgroundResource(R.color.transparent);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab posts its index on KEY_INFO_TAB_BAR_SELECT_EVENT.
                LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).post(position);
            }
        });

        VibratorManager.INSTANCE.hookView(xTabLayout);

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
