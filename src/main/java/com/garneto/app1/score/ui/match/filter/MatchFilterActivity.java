/*
 * Screen where the user chooses which matches a filter keeps, for one sport type. The static
 * starters put the sport type (already converted), status and date into the intent, and initView
 * reads them back and builds tabs and pages from the type and config flags. The bottom bar's
 * select, invert and OK buttons act on the page at currentPosition. A LiveEventBus observer takes
 * count events only from that page and updates the count text and button states. OK stores a
 * summary label through MatchFilterConstants, lets the page save its filters, then closes.
 */
package com.garneto.app1.score.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.material.widget.XViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchFilterEvent;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;

/**
 * 赛事筛选页面
 */
public class MatchFilterActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    private TextView bottombarAllSlt;
    private TextView bottombarAllUnslt;
    private TextView bottombarMatchCount;
    private TextView bottombarOkBtn;
    private SlidingTabLayout infoTabLayout;
    private XViewPager viewPager;
    private ImageView backIv;
    private View statusbar;

    /**
     * Index into fragments of the page on screen. onPageSelected updates it, and the click
     * handler, the observer and getFitlerId read it.
     */
    private int currentPosition = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the intent value in initView. Only 1, 2, 3 and 5 create pages there, so any
     * other value leaves the pager empty.
     */
    private int filterType = 1;
    private int status = 0;
    private int specifyFilterId = 0;
    private String date = TimeUtils.getCurrentDate();
    /**
     * Updated by every accepted count event. The OK handler reads it only when the current page
     * does not expose a sub-view-model.
     */
    private boolean isFull = true;
    private String toastTip = "";


    /**
     * Only this overload passes a filter id, which the event page receives as specifyFilterId. A
     * blank date becomes today and any other date is trimmed.
     */
    public static void startToMatchFilter(Activity activity, int filterType, int status, String date, int fitleruId) {
        Intent intent = new Intent(activity, MatchFilterActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(filterType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.getCurrentDate() : date.trim());
        intent.putExtra("filterId", fitleruId);
        activity.startActivity(intent);
    }

    /**
     * This overload passes a toast tip and no filter id, so initView reads the default 0.
     */
    public static void startToMatchFilter(Activity activity, int filterType, int status, String date, String toastTip) {
        Intent intent = new Intent(activity, MatchFilterActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(filterType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.getCurrentDate() : date.trim());
        intent.putExtra("KEY_TOAST_TIP", toastTip.trim());
        activity.startActivity(intent);
    }

    public static void startToMatchFilter(Activity activity, int filterType, int status, String date) {
        Intent intent = new Intent(activity, MatchFilterActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(filterType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.getCurrentDate() : date.trim());
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_filter;
    }

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_181920).navigationBarColor(getNavigationBarColor()).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(getStatusBarColor()).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // Every starter puts a date extra, so this normally replaces the field's default of
            // today.
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("filterType", 1);
            status = intent.getIntExtra("status", 0);
            specifyFilterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }

        statusbar = findViewById(R.id.statusbar);
        // Sizes the spacer to the status bar height so the title bar sits below it.
        statusbar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusbar.setVisibility(View.VISIBLE);

        bottombarAllSlt = (TextView) findViewById(R.id.bottombar_allSlt);
        bottombarAllUnslt = (TextView) findViewById(R.id.bottombar_allUnslt);
        bottombarMatchCount = (TextView) findViewById(R.id.bottombar_matchCount);
        bottombarOkBtn = (TextView) findViewById(R.id.bottombar_okBtn);
        infoTabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (XViewPager) findViewById(R.id.viewPager);
        backIv = findView(R.id.titlebar_back);

        // Runs before any count event arrives: with (0, 0) OK is disabled and both select buttons
        // are disabled and greyed.
        checkStatus(0, 0);


        ArrayList<String> tabs = new ArrayList<>();

        // Tab titles and pages are added in pairs so that tab index, pager index and
        // currentPosition all refer to the same page.
        if (1 == filterType) {
            if (MatchFootballConfig.isFootballFlag16()) {
                tabs.add("赛事");
                fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
            }
            if (MatchFootballConfig.isFootballFlag17()) {
                tabs.add(StringChartEncrypt.rang_q);
                fragments.add(MatchOdsRqFilterFragment.getInstance(filterType, status, date, false));
                tabs.add(StringChartEncrypt.da_x);
                fragments.add(MatchOdsDxFilterFragment.getInstance(filterType, status, date, false));
            }
            tabs.add("国家/地区");
            fragments.add(MatchFilterCountryFragment.getInstance(filterType, status, date, false));
        } else if (2 == filterType) {
            if (MatchBasketballConfig.isBasketballFlag13()) {
                tabs.add("赛事筛选");
                fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
            }
        } else if (5 == filterType) {
            tabs.add("赛事筛选");
            fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
        } else if (3 == filterType) {
            tabs.add("赛事筛选");
            fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive, so switching tabs does not
        // rebuild a page or lose its selections.
        viewPager.setOffscreenPageLimit(fragments.size());
        infoTabLayout.setViewPager(viewPager, tabs);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        bottombarAllSlt.setOnClickListener(this);
        bottombarAllUnslt.setOnClickListener(this);
        bottombarOkBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);

        backIv.setOnClickListener(v -> {
            finish();
        });
        VibratorManager.INSTANCE.hookViews(bottombarOkBtn);
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        // Bound to this activity's lifecycle, so events are delivered only while the screen is
        // active and the observer is removed when it is destroyed.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).observe(this, matchCountObserver);
    }

    /**
     * 点击两个全选按钮后按钮显示调整
     */
    private void checkStatus(int sltCount, int totalCount) {
        // OK needs at least one selected match; the select buttons need at least one match at all.
        // Example (0, 5): OK is disabled, while both select buttons stay enabled and blue.
        bottombarOkBtn.setEnabled(sltCount > 0);

        bottombarAllSlt.setEnabled(totalCount > 0);
        bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), totalCount <= 0 ? R.color.skin_8c98b4_3f5075 : R.color.skin_67B6FF_A4D3FF));
        bottombarAllUnslt.setEnabled(totalCount > 0);
        bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), totalCount <= 0 ? R.color.skin_8c98b4_3f5075 : R.color.skin_67B6FF_A4D3FF));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before calling feedbackCount, so the event the new page posts
        // passes the observer's current-page check.
        currentPosition = position;
        // 查询当前筛选的条件过选中的条数数目
        ((BaseMatchFilterFragment) fragments.get(currentPosition)).feedbackCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.bottombar_allSlt) {
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).allSelect();
        } else if (id == R.id.bottombar_allUnslt) {
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).invertSelect();
        } else if (id == R.id.bottombar_okBtn) {
            // Default label, used when the sub-view-model gives no other name and nothing is
            // unselected.
            String name = "全部";
            // Only MatchFilterFragment has a sub-view-model. On other tabs, or if any link is
            // null, the exception is swallowed and the label follows the page's reported counts.
            try {
                MatchFilterFragment fragment = (MatchFilterFragment) fragments.get(currentPosition);
                name = fragment.filterSubFragment.matchFilterSubVM.getName();
                if (fragment.filterSubFragment.matchFilterSubVM.unSelectedCount() > 0) {
                    name = "筛选";
                }
            } catch (Exception e) {
                if (!isFull) {
                    name = "筛选";
                }
            }

            // The label is saved under the sport type derived from filterType plus status. The
            // page then saves its own selections, and the screen closes.
            MatchFilterConstants.saveFullFlag(MatchFilterConstants.covert2SportType(filterType), status, name);
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).saveFilters();
            finish();
        }
    }

    private Observer<MatchFilterEvent> matchCountObserver = new Observer<MatchFilterEvent>() {
        @Override
        public void onChanged(MatchFilterEvent filterEvent) {

            // 获取当前正在显示的筛选fragment的hashCode可以达到匹对的效果
            Fragment current = fragments.get(currentPosition);
            // Comparing the hash code with the shown page's hash code drops events from off-screen
            // pages, which stay alive because of the offscreen limit. Events whose filter id
            // differs from the page's are dropped too.
            if (null == current || current.hashCode() != filterEvent.getFragmentHashCode() || getFitlerId() != filterEvent.getFitlerId()) {
                return;
            }
            checkStatus(filterEvent.getSltCount(), filterEvent.getSltCount() + filterEvent.getUnsltCount());

            SpannableStringBuilder spBuilder = new SpannableStringBuilder();
            spBuilder.append("已选");

            spBuilder.append(String.valueOf(filterEvent.getSltCount()));
            // The span starts at index 2, just after the two-character prefix, and is set before
            // "/total" is appended, so only the selected count is coloured. Example: 3 selected
            // and 7 unselected gives "已选3/10场" with only "3" coloured.
            spBuilder.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(mContext, R.color.skin_9ba7bd_66ffffff)), 2, spBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spBuilder.append("/").append(String.valueOf(filterEvent.getSltCount() + filterEvent.getUnsltCount())).append("场");

            // True exactly when nothing is unselected, including when both counts are 0.
            isFull = filterEvent.getSltCount() == filterEvent.getSltCount() + filterEvent.getUnsltCount();//是否全部选中
            Logan.e4("已选 = " + filterEvent.getSltCount() + ">>>>>isFull=" + isFull);
            bottombarMatchCount.setText(spBuilder);

            // These colours replace the ones checkStatus just set. When everything is selected,
            // select-all is greyed but stays enabled; when nothing is selected, invert is greyed.
            if (filterEvent.getSltCount() == 0 && filterEvent.getUnsltCount() == 0) {
                bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_8c98b4_3f5075));//置灰显示
                bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_8c98b4_3f5075)); //置灰显示
            } else if (filterEvent.getUnsltCount() == 0) {// 全选
                bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_8c98b4_3f5075));//置灰显示
            } else if (filterEvent.getSltCount() == 0) {// 全取消
                bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_8c98b4_3f5075)); //置灰显示
                bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
            } else {
                bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
            }

        }

    };

    /**
     * Reads the filter id from the page at currentPosition, so the observer's id check always
     * follows the page on screen.
     */
    private int getFitlerId() {
        return ((BaseMatchFilterFragment) fragments.get(currentPosition)).getFitlerId();
    }
}
