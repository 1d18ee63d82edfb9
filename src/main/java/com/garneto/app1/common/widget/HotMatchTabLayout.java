/*
 * Builds a horizontally scrolling tab strip from a TabBean list. Each tab is inflated into one
 * LinearLayout inside the scroll view. setViewPager or setTitles fill mTabList, and
 * notifyDataSetChanged rebuilds the tab views from it. Once a ViewPager is attached, the strip
 * listens to it: swipe progress scrolls the strip through scrollToCurrentTab, and page selection
 * updates which tab is marked selected. Tab clicks move the pager, or update the selection
 * directly when no pager is attached. Scroll position is reported to an optional OnScrollListener
 * as start, middle or end, and the current tab survives state saving through a Bundle.
 */
package com.garneto.app1.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.data.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The page listener is registered by setViewPager, which also removes any earlier registration of
 * this view.
 */
public class HotMatchTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private Context mContext;
    private LinearLayout mTabsContainer;
    private int mTabCount;
    /**
     * 当前Tab
     */
    private int mCurrentTab;
    /**
     * 当前Tab偏移百分比
     */
    private float mCurrentPositionOffset;


    /**
     * 对应ViewPager
     */
    private ViewPager mViewPager;
    /**
     * 对应标题栏集合
     */
    private ArrayList<TabBean> mTabList = new ArrayList<>();
    /**
     * Last scroll x applied, so scrollToCurrentTab skips repeat scrollTo calls.
     */
    private int mLastScrollX;
    private OnTabSelectListener mListener;

    public HotMatchTabLayout(Context context) {
        this(context, null, 0);
    }

    public HotMatchTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The tab container is the scroll view's only child, which onScroll relies on through
     * getChildAt(0).
     */
    public HotMatchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);//设置滚动视图是否可以伸缩其内容以填充视口
        mContext = context;
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);
        // Every touch event reports the scroll position, and returning false leaves normal
        // scrolling intact.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onScroll();
                return false;
            }
        });
    }

    /**
     * Sets the tab title and its colour state list, wires the click handler, applies the
     * unselected look, then inserts the tab at position with wrap-content width and full height.
     */
    @SuppressLint("ResourceType")
    private void addTab(final int position, String title, View tabView) {

        TextView textView = tabView.findViewById(R.id.tv_tab_title);
        if (textView != null) {
            textView.setText(title);
        }
        textView.setTextColor(getResources().getColorStateList(R.drawable.q_e));
        // The handler looks up the clicked view's current index in the container instead of using
        // the captured position.
        tabView.setOnClickListener(v -> {
                    try {
                        int position1 = mTabsContainer.indexOfChild(v);
                        View v1 = mTabsContainer.getChildAt(position1);
                        if (position1 < 0) return;
                        // With a pager attached, a click on another tab jumps the pager there
                        // without animation. The pager's onPageSelected then runs
                        // updateTabSelection, which sets the selected state of every tab. A click
                        // on the current tab is reported as a reselect.
                        if (mViewPager != null) {
                            int currentItem = mViewPager.getCurrentItem();
                            boolean b1 = position1 != currentItem;
                            if (b1) {
                                TextView tvTabTitle = v1.findViewById(R.id.tv_tab_title);
                                setSelectTab(v1, tvTabTitle, true, position1);

                                View v2 = mTabsContainer.getChildAt(currentItem);
                                TextView tvTabTitle2 = v2.findViewById(R.id.tv_tab_title);
                                setSelectTab(v2, tvTabTitle2, true, currentItem);
                                mViewPager.setCurrentItem(position1, false);
                                if (null != mListener) {
                                    mListener.onTabSelect(position1);
                                }
                                return;
                            } else {
                                if (null != mListener) {
                                    mListener.onTabReselect(position1);
                                }
                                return;
                            }
                        }
                        // With no pager, the click updates the selection and scroll here.
                        // Comparing with the previous tab decides between select and reselect.
                        final int oldPosition = mCurrentTab;
                        mCurrentTab = position1;
                        updateTabSelection(position1);
                        scrollToCurrentTab();
                        invalidate();
                        if (null != mListener) {
                            if (oldPosition == position1) {
                                mListener.onTabReselect(position1);
                            } else {
                                mListener.onTabSelect(position1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

        );
        setSelectTab(tabView, textView, false, position);
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp_tab.setMargins(0, 0, 0, 0);
        mTabsContainer.addView(tabView, position, lp_tab);
    }

    /**
     * mTabList takes precedence; the adapter's page title is used only for positions beyond it,
     * and an empty string is the result otherwise.
     */
    private CharSequence getTitle(int position) {
        if (mTabList != null && position < mTabList.size()) {
            return mTabList.get(position).getTitle();
        }
        if (mViewPager != null && mViewPager.getAdapter() != null && position < mViewPager.getAdapter().getCount()) {
            return mViewPager.getAdapter().getPageTitle(position);
        }
        return "";
    }

    /**
     * mTabList starts as an empty list and is only ever cleared and refilled, so the count here
     * comes from it.
     */
    private int getTitleCount() {
        if (mTabList != null) {
            return mTabList.size();
        }
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getCount();
        }
        return 0;
    }


    /**
     * Classifies the scroll position for the listener, and does nothing when no listener is set.
     */
    private void onScroll() {
        if (scrollListener == null) {
            return;
        }
        int scrollX = getScrollX();
        int width = getWidth();
        int contentWidth = getChildAt(0).getMeasuredWidth();

        // Start at x 0; end once the viewport's right edge reaches the content width. Worked
        // example: width 400, content 1000 and scrollX 600 give 1000 ≥ 1000, which counts as the
        // end.
        if (scrollX == 0) {
            scrollListener.onScrollStart(this, scrollX);
        } else if (width + scrollX >= contentWidth) {
            scrollListener.onScrollEnd(this, scrollX);
        } else {
            scrollListener.onScrolling(this, scrollX);
        }
    }

    /**
     * Scrolls so the current tab, moved forward by the pager's swipe fraction, sits near the
     * middle. Tab 0 with no offset stays at x 0.
     */
    private void scrollToCurrentTab() {
        if (mTabCount <= 0) {
            return;
        }
        // Worked example: an offset of 0.5 on a 200 px tab adds 100 px, so the strip moves along
        // with the swipe.
        int offset = (int) (mCurrentPositionOffset * mTabsContainer.getChildAt(mCurrentTab).getWidth());
        int newScrollX = 0;
        if (mCurrentTab != 0) {
            /**如果是第一个，mCurrentTab ==0 */
            View currentTabView = mTabsContainer.getChildAt(mCurrentTab);
            int left = currentTabView.getLeft();
            newScrollX = left + offset;
        }
        // Centring subtracts half the viewport less the left padding, 30 dp and half of mTabRect.
        // Worked example: a 1080 px view at density 3 with tab left 900, no padding and an empty
        // rect gives 900 − (540 − 90) = 450.
        if (mCurrentTab > 0 || offset > 0) {
            /**当前Title是否居中 */
            int width = getWidth() / 2 - getPaddingLeft() - dp2px(30) - (mTabRect.right - mTabRect.left) / 2;
            newScrollX = newScrollX - width;
        }
        // scrollTo is called only when the target changes, but the scroll state is always
        // reported.
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
        onScroll();
    }

    private Rect mTabRect = new Rect();

    /**
     * Marks the tab and its title selected or unselected, then shows the matching left and right
     * icons from mTabList. An icon id of -1 leaves that ImageView unchanged. Exceptions here are
     * printed and ignored.
     */
    private void setSelectTab(View tab, View tv, boolean isSelect, int position) {
        try {
            tab.setSelected(isSelect);
            tv.setSelected(isSelect);
            // For positions outside mTabList, only the selected flags change and the icons are
            // left as they are.
            if (position < 0 || position >= mTabList.size()) {

                return;
            }
            ImageView tv_tab_LeftIcon = tab.findViewById(R.id.tv_tab_LeftIcon);
            ImageView tv_tab_rightIcon = tab.findViewById(R.id.tv_tab_rightIcon);
            TabBean tabBean = mTabList.get(position);
            int leftIcon = tabBean.getLeftIcon();
            int leftIconUn = tabBean.getLeftIconUn();
            int rightIcon = tabBean.getRightIcon();
            int rightIconUn = tabBean.getRightIconUn();
            if (leftIcon != -1 && isSelect) {
                tv_tab_LeftIcon.setImageResource(leftIcon);
            } else if (leftIconUn != -1 && !isSelect) {
                tv_tab_LeftIcon.setImageResource(leftIconUn);
            }
            if (-1 != rightIcon && isSelect) {
                tv_tab_rightIcon.setImageResource(rightIcon);
            } else if (-1 != rightIconUn && !isSelect) {
                tv_tab_rightIcon.setImageResource(rightIconUn);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示icon
     */
    private void showIcon(TabBean tabEntity, View convertView) {
        // Makes each icon view visible when its selected icon id is not -1; it does not set an
        // image.
        if (tabEntity == null || convertView == null) {
            return;
        }
        try {
            int leftIcon = tabEntity.getLeftIcon();
            int rightIcon = tabEntity.getRightIcon();
            ImageView tv_tab_LeftIcon;
            if (leftIcon != -1) {
                tv_tab_LeftIcon = convertView.findViewById(R.id.tv_tab_LeftIcon);
                tv_tab_LeftIcon.setVisibility(VISIBLE);
            }
            if (rightIcon != -1) {
                tv_tab_LeftIcon = convertView.findViewById(R.id.tv_tab_rightIcon);
                tv_tab_LeftIcon.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects only the tab at position and deselects the rest. The loop stops at the first tab
     * that lacks a title view.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            View tabView = mTabsContainer.getChildAt(i);
            final boolean isSelect = i == position;
            TextView tabView_tab_title = tabView.findViewById(R.id.tv_tab_title);
            if (tabView_tab_title == null) {

                return;
            }
            setSelectTab(tabView, tabView_tab_title, isSelect, i);
        }

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. Worked example: 30 dp at density 2.75
     * gives 82.5 + 0.5, which truncates to 83.
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    protected int sp2px(float sp) {
        final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 获得当前Tab
     *
     * @return int
     */
    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabCount;
    }

    /**
     * 获得某tab标题TextView控件
     *
     * @param position 下标
     * @return TextView
     */
    public TextView getTitleView(int position) {
        // position must be within the built tabs; out of range, getChildAt returns null.
        View tabView = mTabsContainer.getChildAt(position);
        return tabView.findViewById(R.id.tv_tab_title);
    }


    /**
     * Removes all tab views and inflates one per title. Each tab starts unselected, because addTab
     * applies the unselected state.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        this.mTabCount = getTitleCount();
        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            tabView = View.inflate(mContext, R.layout.c_z, null);
            tabView.setBackgroundResource(R.drawable.z_y);
            CharSequence pageTitle = getTitle(i);
            // Indexes mTabList directly, which works because mTabCount was taken from its size.
            showIcon(mTabList.get(i), tabView);
            addTab(i, pageTitle.toString(), tabView);
        }
    }

    /**
     * Fires repeatedly during a swipe, so the strip scroll tracks the finger continuously.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    /**
     * Restores the tab index from the Bundle made by onSaveInstanceState, whose keys must match,
     * and passes the wrapped state to super. The selection and scroll are reapplied only for a
     * non-zero tab when tabs are already built.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("instanceState");
            state = parcelable;
            mCurrentTab = bundle.getInt("mCurrentTab");
            if (mCurrentTab != 0 && mTabsContainer.getChildCount() > 0) {
                updateTabSelection(mCurrentTab);
                scrollToCurrentTab();
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", mCurrentTab);
        return bundle;
    }

    /**
     * 关联ViewPager,用于不想在ViewPager适配器中设置ViewPager.addOnPageChangeListener(this)的情况
     *
     * @param vp ViewPager
     */
    public void setViewPager(ViewPager vp, List<TabBean> tabBeanList) {
        // The call is ignored unless the pager has an adapter and its page count equals the
        // non-empty list's size.
        if (vp == null || vp.getAdapter() == null || tabBeanList == null || tabBeanList.isEmpty()) {
            return;
        }
        if (tabBeanList.size() != vp.getAdapter().getCount()) {
            return;

        }
        mViewPager = vp;
        if (mTabList == null) {
            mTabList = new ArrayList<TabBean>();
        }
        mTabList.clear();
        mTabList.addAll(tabBeanList);
        // Removing before adding keeps repeated calls from registering this listener twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
        try {
            // After the rebuild, the first tab is shown as selected, whatever the pager's current
            // item.
            View tabView = mTabsContainer.getChildAt(0);
            setSelectTab(tabView, (TextView) tabView.findViewById(R.id.tv_tab_title), true, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换到指定Tab
     *
     * @param smoothScroll 是否平滑滚动
     */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // With a pager attached, the pager's page callbacks update the selection; without one, it
        // is applied directly.
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        } else {
            updateTabSelection(currentTab);
        }
    }

    /**
     * Same as the two-argument form, except the pager uses its default animation choice.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        } else {
            updateTabSelection(currentTab);
        }
    }

    /**
     * 设置tab标题List
     *
     * @param titleList 标题集合
     */
    public void setTitles(List<TabBean> titleList) {
        // Rebuilds the tabs without attaching a pager; a null or empty list leaves the current
        // tabs unchanged.
        if (titleList == null || titleList.isEmpty()) {
            return;
        }
        if (mTabList == null) {
            mTabList = new ArrayList<TabBean>();
        }
        mTabList.clear();
        mTabList.addAll(titleList);
        notifyDataSetChanged();
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setTabLayoutGravity(int gravity) {
        if (mTabsContainer != null) {
            mTabsContainer.setGravity(gravity);
        }
    }

    /**
     * Optional receiver for the start, scrolling and end reports from onScroll.
     */
    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Callbacks with the current scroll x, reported after touches and after scrollToCurrentTab.
     */
    public interface OnScrollListener {

        void onScrollEnd(View view, int scrollX);

        void onScrollStart(View view, int scrollX);

        void onScrolling(View view, int scrollX);
    }
}
