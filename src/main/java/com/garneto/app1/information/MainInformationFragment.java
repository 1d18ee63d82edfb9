/*
 * A fragment that asks a view model for a list of column labels and turns each allowed label into
 * one child page in a ViewPager, bound to a sliding tab strip. initVM gets InfoTabVM, bindEvent
 * observes its tabData, and initData shows the loading state and calls loadData. infoTabVM must be
 * assigned before bindEvent or initData runs. On success with a non-empty label list, adapterTab
 * builds titles and fragments on a background task, then attaches the adapter, listeners and tabs
 * on the UI thread. Null or empty data shows the empty page, and a failure shows the error page,
 * whose retry calls initData again.
 */
package com.garneto.app1.information;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.H5WebFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.index.IndexConfig;
import com.garneto.app1.config.index.IndexInfoConfig;
import com.garneto.app1.information.ui.home.bean.TabEntity;
import com.garneto.app1.information.ui.home.view.InfoHotListFragment;
import com.garneto.app1.information.ui.home.view.InfoNewsListFragment;
import com.garneto.app1.information.ui.home.view.InfoVideoListFragment;
import com.garneto.app1.information.ui.home.vm.InfoTabVM;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.micro_video.fragment.ObriBexHomeFragment;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment {
    /**
     * Shows the loading, empty and error states; getPlaceholderView returns it, and it is hidden
     * once labels arrive.
     */
    private PlaceholderView placeholder;
    private LifecycleHandler handler = new LifecycleHandler(this);
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Rebuilt on every adapterTab call and filled in the same order as titleList, so index i of
     * both lists describes the same tab.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * After the UI step this refers to the same list object as fragmentList; both listeners look
     * up the selected page in it by position.
     */
    private ArrayList<Fragment> shownFragmentList;
    private CommonFragmentStateAdapter fragmentAdapter;
    private ArrayList<String> titleList;
    private InfoTabVM infoTabVM;

    /**
     * The worker step turns the labels into parallel title and fragment lists. The UI step then
     * hands them to the pager and tab strip. Any exception thrown while scheduling the task is
     * printed and swallowed, leaving the previous pages untouched.
     */
    private void adapterTab(List<TabEntity.CustomLablesBean> list) {
        try {
            RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<TabEntity.CustomLablesBean>, String>(list) {
                @Override
                public String doInThread(List<TabEntity.CustomLablesBean> list) {
                    // Fresh lists on each call, so a reload replaces the earlier tabs instead of
                    // appending to them.
                    fragmentList = new ArrayList<>();
                    titleList = new ArrayList<>();
                    // A null list returns with both lists empty, and the UI step still runs with
                    // zero pages.
                    if (list == null) {
                        return "";
                    }
                    // Each label adds at most one title and one fragment, always as a pair, which
                    // keeps titles aligned with adapter positions.
                    for (TabEntity.CustomLablesBean bean : list) {
                        String name = bean.getName(); //栏目名
                        String id = bean.getId(); //栏目ID
                        int lableType = bean.getLableType();//栏目类型：0=资讯列表；1=h5页面
                        String categoryId = bean.getCategoryId();
                        String mediaType = bean.getMediaType();//文章类型，1=视频
                        String sportType = bean.getSportType();
                        String jumpUrl = bean.getJumpUrl();//栏目类型为1时使用
                        // This id is matched ignoring case and checked before lableType. When the
                        // IndexConfig switch is off, the label is dropped entirely.
                        if ("29".equalsIgnoreCase(bean.getId())) {
                            if (IndexConfig.isIndexObriBexEnabled()) {
                                //微视频
                                titleList.add(bean.getName());
                                fragmentList.add(ObriBexHomeFragment.newInstance());
                            }
                        } else {
                            // 0 builds a list page, 1 builds an H5 page from jumpUrl, and any
                            // other value builds a hot list, but only when flag 5 is on.
                            switch (lableType) {
                                case 0:
                                    // Exact match on "1". A video list appears only when flag 8 is
                                    // on, and every other mediaType, including null, goes to the
                                    // name-based news list routing.
                                    if ("1".equals(mediaType)) {
                                        //视频
                                        if (IndexInfoConfig.isIndexInfoFlag8()) {
                                            titleList.add(isNotNull(name));
                                            fragmentList.add(InfoVideoListFragment.newInstance(id, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
                                        }
                                    } else {
                                        addInfoNewsPages(titleList, name, id, lableType, categoryId, mediaType, sportType);
                                    }
                                    break;
                                case 1:
                                    //H5
                                    titleList.add(isNotNull(name));
                                    fragmentList.add(H5WebFragment.newInstance(jumpUrl));
                                    break;
                                default:
                                    if (IndexInfoConfig.isIndexInfoFlag5()) {
                                        titleList.add(isNotNull(name));
                                        fragmentList.add(InfoHotListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
                                    }
                                    break;

                            }
                        }
                    }
                    return "";
                }

                @Override
                public void doInUIThread(String result) {
                    // Keeps the pager's data and the listeners' lookups on the same list the
                    // adapter was built from.
                    shownFragmentList = fragmentList;
                    fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), shownFragmentList);
                    viewPager.setAdapter(fragmentAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Only InfoNewsListFragment pages get an explicit onResume call when
                            // they become selected. Other page types are not notified here.
                            if (shownFragmentList.get(position) instanceof InfoNewsListFragment) {
                                shownFragmentList.get(position).onResume();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // Keeps roughly a third of the pages alive on each side, with a floor case: 9
                    // titles give 9/3 = 3, 12 give 4, 5 give 1, and 2 give 2/3 = 0, so the else
                    // branch uses 3.
                    int pageCacheSize;
                    if (titleList.size() / 3 > 0) {
                        pageCacheSize = titleList.size() / 3;
                    } else {
                        pageCacheSize = 3;
                    }
                    viewPager.setOffscreenPageLimit(pageCacheSize);
                    // Tab titles come from titleList, whose size equals the adapter's page count
                    // because both lists grow together.
                    tabLayout.setViewPager(viewPager, titleList);
                    // Selecting a tab repeats the page-selected behaviour, so a news list page
                    // also gets onResume when it is chosen by tapping its tab.
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            if (shownFragmentList.get(position) instanceof InfoNewsListFragment) {
                                shownFragmentList.get(position).onResume();
                            }
                        }

                        @Override
                        public void onTabReselect(int position) {
                        }
                    });

                    // Always starts on the first tab after a rebuild, whatever tab was selected
                    // before.
                    tabLayout.setCurrentTab(0);
                    VibratorManager.INSTANCE.hookViews(tabLayout);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends the title to the list passed in, which the caller passes as titleList, and the
     * fragment to the fragmentList field. Each known column name is shown only when its own
     * IndexInfoConfig flag is on. The names are compared with exact, case-sensitive equals. Any
     * name not listed, including null, is always added.
     */
    private void addInfoNewsPages(ArrayList<String> list,
                                  String name, String id, int lableType, String categoryId, String mediaType, String sportType) {

        if ("英超".equals(name)) { //英超
            if (IndexInfoConfig.isIndexInfoFlag10()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("意甲".equals(name)) { //意甲
            if (IndexInfoConfig.isIndexInfoFlag11()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("德甲".equals(name)) { //德甲
            if (IndexInfoConfig.isIndexInfoFlag2()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("法甲".equals(name)) { // 法甲
            if (IndexInfoConfig.isIndexInfoFlag3()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("国内".equals(name)) { // 国内
            if (IndexInfoConfig.isIndexInfoFlag13()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("西甲".equals(name)) { // 西甲
            if (IndexInfoConfig.isIndexInfoFlag9()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("国际".equals(name)) { // 国际
            if (IndexInfoConfig.isIndexInfoFlag4()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("篮球".equals(name)) { // 篮球
            if (IndexInfoConfig.isIndexInfoFlag7()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("有料".equals(name)) { // 有料
            if (IndexInfoConfig.isIndexInfoFlag12()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("精选".equals(name)) { // 精选
            if (IndexInfoConfig.isIndexInfoFlag6()) {
                list.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else {
            list.add(isNotNull(name));
            fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
        }
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    private void initReLoadEvent() {
        // Retry goes through initData, so it shows loading again and repeats the request.
        placeholder.setPageErrorRetryListener(v -> initData());
    }

    private void initViews() {
        tabLayout = findView(R.id.xtablayout_info);
        viewPager = findView(R.id.viewPager_info);
        placeholder = findView(R.id.placeholder_new);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initView() {
        initViews();
    }


    @Override
    protected void bindEvent() {
        initReLoadEvent();
        initClickEvent();


        // Bound to this fragment's lifecycle. A null TabEntity and an empty or null label list
        // both lead to the same empty page.
        infoTabVM.tabData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onSuccess(TabEntity data) {
                if (data != null) {
                    List<TabEntity.CustomLablesBean> customLables = data.getCustomLables();
                    if (customLables == null || customLables.size() == 0) {
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        // The placeholder is hidden before the tabs are built, because adapterTab
                        // fills the pager asynchronously.
                        placeholder.stopAndHide();
                        adapterTab(customLables);
                    }
                } else {
                    showPageEmpty(AppUtils.getString2(R.string.m_y));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The code and message are ignored, and a fixed error string is shown instead.
                showPageError(AppUtils.getString2(R.string.m_w));
            }
        });

    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        // Loading is shown first, so the observer's result replaces it with the empty page, the
        // error page or the tabs.
        showPageLoading();
        infoTabVM.loadData();
    }

    private void initClickEvent() {
    }

    /**
     * Uses the plain constructor and sets no arguments bundle.
     */
    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    /**
     * Turns null and empty into "" and returns any other value unchanged, e.g. null gives "", ""
     * gives "", and "abc" gives "abc". The page factories therefore never receive a null for these
     * fields.
     */
    private String isNotNull(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    @Override
    protected void initVM() {
        // The base setup runs first, then InfoTabVM is fetched, because bindEvent and initData
        // dereference infoTabVM.
        super.initVM();
        infoTabVM = getViewModel(InfoTabVM.class);
    }
}
