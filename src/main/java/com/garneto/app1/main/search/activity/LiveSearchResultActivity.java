/*
 * Shows results for one search term in a set of swipeable tabs, each a fragment built from that
 * term. getIntentData reads the term, and initView creates the fragments and titles in matching
 * order and wires them to the ViewPager and tab strip. A new search from the keyboard is pushed
 * into the existing fragments by refreshSearch rather than opening a new screen. Closing works
 * through the activity result: cancel returns RESULT_OK, while clearing the text finishes without
 * setting a result.
 */
package com.garneto.app1.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.chat.MyEditTextLengthFilter;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.main.search.fragment.LiveSearchResultAnchorFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultComplexFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultLiveFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultMatchFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultNewsFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultPostFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultTeamFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索结果页
 */
public class LiveSearchResultActivity extends BaseRefreshActivity {

    /**
     * Tab titles. setSelectTab finds a tab by looking its title up in titles.
     */
    public static final String TAB_COMPLEX = "综合";
    public static final String TAB_ANCHOR = "主播";
    public static final String TAB_LIVE = "直播";
    public static final String TAB_TEAM = "球队";
    public static final String TAB_NEWS = "头条";
    public static final String TAB_POST = "社区";
    public static final String TAB_MATCH = "赛程";

    /**
     * Term from the "search" extra. It is null when the intent carries none.
     */
    private String search;
    private SlidingTabLayout tabLayout;
    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;

    /**
     * Starts only from an Activity owner, using startActivityForResult so the caller's
     * onActivityResult gets the reply for requestCode. Other owners, and null, do nothing.
     */
    public static void lunch(LifecycleOwner owner, String srhdata, int requestCode) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, LiveSearchResultActivity.class);
            intent.putExtra("search", srhdata);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            search = intent.getStringExtra("search");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_search_result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin())
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar))
                .init();
    }

    @Override
    protected void initView() {
        View view = findView(R.id.statusView);
        int statusBarH = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarH;
        view.setLayoutParams(layoutParams);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            view.setBackgroundResource(R.color.color_181920);
        } else {
            view.setBackgroundResource(R.color.transparent);
        }

        etInput = findView(R.id.etInput);
        ivDelete = findView(R.id.ivDelete);
        tvCancel = findView(R.id.tvCancel);

        tabLayout = findView(R.id.tabLayout);
        ViewPager viewPager = findView(R.id.viewPager);

        // titles and fragments are filled in step, so index i in titles names the page at index i
        // in the adapter. setSelectTab depends on this.
        titles.add(TAB_COMPLEX);
        fragments.add(LiveSearchResultComplexFragment.newInstance(search));
        titles.add(TAB_ANCHOR);
        fragments.add(LiveSearchResultAnchorFragment.newInstance(search));
        titles.add(TAB_LIVE);
        fragments.add(LiveSearchResultLiveFragment.newInstance(search));
        titles.add(TAB_TEAM);
        fragments.add(LiveSearchResultTeamFragment.newInstance(search));
        titles.add(TAB_NEWS);
        fragments.add(LiveSearchResultNewsFragment.newInstance(search));
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments));
        // A limit of size minus one (5 - 1 = 4 here) keeps every page alive, so refreshSearch can
        // reach all fragments rather than only the nearby ones.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        // Splits the screen width evenly across tabs. For example, 1080 px over 5 titles gives 216
        // px each.
        float TabWidth = DisplayUtil.getScreenWidth(getContext()) * 1.0f / titles.size();
        tabLayout.setTabWidth(TabWidth);
        tabLayout.setViewPager(viewPager, titles);
        VibratorManager.INSTANCE.hookView(tabLayout);

        // Shows the incoming term with the cursor at its end. The delete icon is set visible
        // directly here.
        if (!TextUtils.isEmpty(search)) {
            etInput.setText(search);
            etInput.setSelection(search.length());
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a tab title to its index through titles and switches the tab strip to it.
     */
    public void setSelectTab(String tagName) {
        int set = 0;
        try {
            set = titles.indexOf(tagName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setCurrentTab(set);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // Clearing the field, whether by typing or by code, finishes this screen with no result
        // set. The search screen then sees RESULT_CANCELED, clears its own input and reloads
        // history.
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@org.jetbrains.annotations.Nullable Editable s) {
                super.afterTextChanged(s);
                boolean etIsEmpty = TextUtils.isEmpty(etInput.getText());
                ivDelete.setVisibility(etIsEmpty ? View.GONE : View.VISIBLE);
                if (etIsEmpty) {
                    finish();
                }
            }
        });

        // Refreshes the current fragments in place with the trimmed text. Unlike the entry screen,
        // no empty-term check is made here.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索
                refreshSearch(etInput.getText().toString().trim());
                return true;
            }
            return false;
        });
        etInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(10)});
        // Clearing the text also triggers the watcher's finish, so this screen closes through both
        // paths.
        ivDelete.setOnClickListener((view) -> {
            etInput.setText("");
            finish();
        });
        // RESULT_OK tells the search screen to close too, so cancel leaves both screens.
        tvCancel.setOnClickListener((view) -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Sends the new term to each held fragment whose type matches one of the branches. Exceptions
     * are caught and logged rather than rethrown.
     */
    private void refreshSearch(String srh) {
        try {
            if (fragments != null && !fragments.isEmpty()) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof LiveSearchResultComplexFragment) {
                        ((LiveSearchResultComplexFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultAnchorFragment) {
                        ((LiveSearchResultAnchorFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultLiveFragment) {
                        ((LiveSearchResultLiveFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultTeamFragment) {
                        ((LiveSearchResultTeamFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultMatchFragment) {
                        ((LiveSearchResultMatchFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultNewsFragment) {
                        ((LiveSearchResultNewsFragment) fragment).refreshSearch(srh);
                    } else if (fragment instanceof LiveSearchResultPostFragment) {
                        ((LiveSearchResultPostFragment) fragment).refreshSearch(srh);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run at construction, so both lists exist before initView fills them, even
     * though they are declared last.
     */
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

}
