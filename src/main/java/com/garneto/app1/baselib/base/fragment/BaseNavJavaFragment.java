/*
 * Base fragment that places subclass content inside a shared layout. The layout has a status bar
 * strip, a title bar with a back icon, a title, a share icon and a right-side action, and a
 * placeholder view. initView binds those views and, unless isOverridePage returns true, configures
 * the title bar from hook methods. In both cases it inflates the getContentResID layout, sets up
 * the status strip and then calls initContentView. bindEvent shows the share icon only when
 * getWebUrl returns a non-empty url.
 */
package com.garneto.app1.baselib.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StatusBarUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;

public abstract class BaseNavJavaFragment extends BaseFragment {
    private ImageView backIv;
    private RelativeLayout rlRightViewContainer;
    private ImageView ivRightImageView;
    private ImageView iv_shore_web;
    private TextView rightTv;
    private ConstraintLayout titleBarLayout;
    private View statusBar;
    private TextView titleTv;
    private FrameLayout navLayout;
    private AppBarLayout appBarLayout;
    private PlaceholderView placeholderView;
    /**
     * Last value passed to setPageTitle and returned by getPageTitle, so the title stays empty
     * until a subclass sets one or overrides getPageTitle.
     */
    private String title = "";
    /**
     * Read from the fragment arguments to choose between the right-side image and the right-side
     * text.
     */
    private boolean showRightImage = false;

    /**
     * iv_shore_web must already be bound by initView when this runs. The share button passes the
     * current getWebUrl value to AppUtils.shareText as plain text.
     */
    @Override
    protected void bindEvent() {
        if(TextUtils.isEmpty(getWebUrl())) {
            iv_shore_web.setVisibility(View.GONE);
        } else {
            iv_shore_web.setVisibility(View.VISIBLE);
            iv_shore_web.setOnClickListener(view -> AppUtils.shareText(getWebUrl()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_nav;
    }

    @Override
    protected void initView() {
        backIv = findView(R.id.titlebar_back);
        rlRightViewContainer = findViewById(R.id.rl_right_view_container);
        ivRightImageView = findViewById(R.id.iv_close_web);
        iv_shore_web = findViewById(R.id.iv_shore_web);
        rightTv = findView(R.id.tv_title_bar_sure);
        appBarLayout = findView(R.id.appBarLayout_new);
        titleBarLayout = findView(R.id.titlebar_new);
        navLayout = findView(R.id.navLayout_new);
        statusBar = findView(R.id.statusbar_new);
        titleTv = findView(R.id.titlebar_title);
        placeholderView = findView(R.id.placeholder_new);

        // showRightView sets the container's visibility on every page, including override pages;
        // isShowRight below controls only its content and click handling.
        if (showRightView()) {
            rlRightViewContainer.setVisibility(View.VISIBLE);
        } else {
            rlRightViewContainer.setVisibility(View.GONE);
        }
        // Override pages hide the app bar and title bar, but the content, status strip and
        // initContentView steps after this block still run.
        if(isOverridePage()) {
            appBarLayout.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.GONE);
        } else {
            setShowToolBar(isShowToolBar());
            if(isShowToolBar()) {
                setPageTitle(getPageTitle());
            }

            // Both this block and the isShowBackTxt block set the same listener on backIv, so
            // either flag alone makes it clickable; only isShowBackIcon sets the image.
            if (isShowBackIcon()) {
                backIv.setImageResource(getLeftIcon());
                backIv.setOnClickListener(view -> {
                    onBackClick();
                });
            }

            if (isShowBackTxt()) {
                backIv.setOnClickListener(view -> {
                    onBackClick();
                });
            }

            if(isShowRight()) {
                if (getArguments() != null) {
                    // A missing key reads as false, so the text is shown. With no arguments at
                    // all, only the text is set and both visibilities stay as the layout declares
                    // them.
                    showRightImage = getArguments().getBoolean("KEY_WEB_Show_Right_Image");
                    ivRightImageView.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
                    rightTv.setVisibility(showRightImage ? View.GONE : View.VISIBLE);
                    if (showRightImage) {
                        ivRightImageView.setImageResource(getRightImageResource());
                    } else {
                        rightTv.setText(getRightText());
                    }
                } else {
                    rightTv.setText(getRightText());
                }
                // The listener is on the whole container, so taps on either the image or the text
                // reach rightClick.
                rlRightViewContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightClick();
                    }
                });
            }
        }

        // Clears the frame before inflating, so the content layout is never added on top of
        // existing children.
        if(this.navLayout.getChildCount() > 0) {
            this.navLayout.removeAllViews();
        }
        // Zero means no content layout; this base has no fragment fallback, so nothing is added.
        if(getContentResID() != 0) {
            if(navLayout != null) {
                LayoutInflater.from(navLayout.getContext()).inflate(getContentResID(), navLayout);
            }
        }

        if(statusBar != null) {
            if (isShowStatus()) {
                statusBar.setVisibility(View.VISIBLE);
                // The strip's height is set through StatusBarUtils only when the strip is shown.
                StatusBarUtils.setStatusBarHeight(statusBar);
            } else {
                statusBar.setVisibility(View.GONE);
            }
        }

        initContentView();
    }

    /**
     * Applies the status bar height to any given view when enable is true, and otherwise does
     * nothing.
     */
    protected void setStatusBarHeight(View v, boolean enable) {
        if(enable) {
            StatusBarUtils.setStatusBarHeight(v);
        }
    }

    protected void initContentView() {

    }

    @Override
    protected void initData() {

    }

    protected int getLeftIcon() {
        return R.drawable.ic_nav_back;
    }

    protected int getRightImageResource() {
        return R.mipmap.ic_title_right;
    }

    protected int getContentResID() {return 0;}

    protected int getMenuResID() {return 0;}

    protected boolean isShowBackIcon() {return true;}

    protected boolean isShowBackTxt() {return true;}

    protected boolean onMenuItemSelected(int menuResId) {return true;}

    protected boolean isOverridePage() {return false;}

    protected boolean isShowStatus() {return true;}

    protected boolean isShowRightButton(){ return false; }

    protected boolean isShowToolBar() {return true;}

    protected boolean isShowRight() {return true;}

    protected boolean isSetStatusBarHeight() {
        return true;
    }

    protected void rightClick() {}

    protected String getRightText() { return ""; };

    protected String getWebUrl() { return ""; }

    protected String getPageTitle(){
        return title;
    }

    protected Activity getPageActivity() { return getActivity(); }

    /**
     * The value is always stored, but the string key_dynaic_web_title is never displayed. The text
     * is posted to titleTv's message queue, so it appears after the current work finishes rather
     * than immediately.
     */
    protected void setPageTitle(String pageTitle) {
        title = pageTitle;
        if(!("key_dynaic_web_title".equals(pageTitle))){
            titleTv.post(new Runnable() {
                @Override
                public void run() {
                    titleTv.setText(pageTitle);
                }
            });
        }
    }

    protected void setShowToolBar(boolean show) {
        if(show) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes the host activity, and does nothing when the fragment is detached and getActivity
     * returns null.
     */
    protected void onBackClick() {
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    public boolean showRightView() { return true; }

}
