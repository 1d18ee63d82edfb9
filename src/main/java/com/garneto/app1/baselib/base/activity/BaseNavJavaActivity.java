/*
 * Base screen that wraps subclass content in a shared layout with a toolbar, a status view, a
 * placeholder and a content frame. initView binds those views and styles the system bars according
 * to the active skin. Unless isOverride returns true, it then reads the hook methods
 * (isShowToolBar, getPageTitle, isMainPage, isShowBackIcon, getMenuResID, getContentResID,
 * getContentFragment) to build the toolbar and fill the frame. Subclasses change behaviour by
 * overriding those hooks and finish their own setup in initContentView, which always runs last.
 */
package com.garneto.app1.baselib.base.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.skin.SkinUpdateManager;

public class BaseNavJavaActivity extends BaseActivity {

    private View statusView;
    private TextView titleTv;
    private FrameLayout navLayout;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private PlaceholderView placeholderView;

    /**
     * Holds the fragment from getContentFragment after it is placed in navLayout. It stays null
     * when the subclass supplies a layout id, returns no fragment, or isOverride is true.
     */
    public Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_nav;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @CallSuper
    @Override
    protected void bindEvent() {

    }

    /**
     * The fields bound here are used directly by setShowToolBar and setPageTitle, so those methods
     * work only after this has run; final keeps this binding order fixed for every subclass.
     */
    @Override
    protected final void initView() {
        statusView = findView(R.id.statusView);
        titleTv = findView(R.id.tvTitle);
        navLayout = findView(R.id.navLayout);
        toolbar = findView(R.id.toolbar);
        appBarLayout = findView(R.id.appBarLayout);
        placeholderView = findView(R.id.placeholder);
        View contentView = findView(android.R.id.content);
        // With the default skin, both system bars and the window content get the same dark colour
        // with light status-bar text. Any other skin gets white bars with dark icons and leaves
        // the content background unchanged.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false).statusBarColor(R.color.color_181920).navigationBarColor(R.color.color_181920)
                    .init();

            contentView.setBackgroundColor(getResources().getColor(R.color.color_181920));
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
        // When isOverride is true, none of the toolbar or content setup runs and the subclass owns
        // the whole layout; only initContentView below is still called.
        if(!isOverride()) {
            setShowToolBar(isShowToolBar());
            if(isShowToolBar()) {
                setPageTitle(getPageTitle());
                // Main pages get their own title text style and, by the check below, never get a
                // back arrow even when isShowBackIcon is true.
                int navEach = isMainPage() ? R.style.ToolbarMainTextAppearance : R.style.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), navEach);

                if(isShowBackIcon() && !isMainPage()) {
                    if (toolbar != null) {
                        // The icon is tinted with the toolbarForeground theme attribute so it
                        // follows the theme. Clicks go to onBackClick, which is empty here, so the
                        // arrow does nothing unless a subclass overrides it.
                        toolbar.setNavigationIcon(ViewUtils.getTintDrawable(toolbar.getContext(), R.drawable.ic_nav_back, R.attr.toolbarForeground));
                        toolbar.setNavigationOnClickListener(view -> onBackClick());
                    }
                }

                // A zero id means no menu. The listener returns false for every item, so item
                // clicks are reported as not handled.
                if(getMenuResID() != 0) {
                    toolbar.inflateMenu(getMenuResID());
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return false;
                        }
                    });
                }
            }

            // Clears the frame before filling it, so new content is not added on top of children
            // that are already there.
            if(this.navLayout.getChildCount() > 0) {
                this.navLayout.removeAllViews();
            }

            // A non-zero layout id takes priority: the fragment hook is asked only when
            // getContentResID returns 0, and nothing is added if the hook also returns null.
            if(getContentResID() == 0) {
                fragment = getContentFragment();
                if(fragment != null) {
                    // Intent extras reach the fragment in one of two ways. They become its
                    // arguments when it has none, or they are merged in with putAll when it has
                    // some, where an extra with the same key replaces the existing value.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else {
                        if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                            fragment.getArguments().putAll(getIntent().getExtras());
                        }
                    }
                    // replace removes any fragment already attached to navLayout; commit schedules
                    // the transaction rather than running it immediately.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.navLayout, fragment);
                    transaction.commit();
                }
            } else {
                getLayoutInflater().inflate(getContentResID(), navLayout);
            }
        }

        // Runs after the frame is filled, so subclasses can look up views from an inflated content
        // layout here.
        initContentView();
    }

    protected void initContentView() {

    }

    protected Fragment getContentFragment() {
        return null;
    }

    protected boolean isSetStatusBarHeight() {
        return true;
    }

    protected int getMenuResID() {
        return 0;
    }

    protected int getContentResID() {
        return 0;
    }

    protected boolean isOverride() {
        return false;
    }

    protected boolean isMainPage() {
        return false;
    }

    protected boolean isShowToolBar() {
        return true;
    }

    protected String getPageTitle(){
        return "";
    }

    /**
     * Writes to the separate title TextView, not to the Toolbar's own title, and needs titleTv to
     * be bound by initView first.
     */
    protected void setPageTitle(String titleStr) {
        titleTv.setText(titleStr);
    }

    /**
     * Shows or hides the app bar and status view together; GONE also removes their space from the
     * layout.
     */
    protected void setShowToolBar(boolean show) {
        if(show) {
            appBarLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }

    protected boolean isShowBackIcon() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Empty here, so the toolbar back arrow has no effect unless a subclass overrides this.
     */
    protected void onBackClick() {

    }

    @Override
    protected void processClick(View view) {

    }

}
