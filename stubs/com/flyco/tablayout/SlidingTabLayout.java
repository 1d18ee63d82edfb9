/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout as the product's fork has it (no registry serves
 * the fork): a scrolling row of tab titles, taken from the titles given with a ViewPager or
 * without one; the selected tab is coloured, optionally bold, and underlined by an indicator (a
 * colour or a drawable); each tab can show a message dot and a right icon.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int TITLE_ID = View.generateViewId();
    private static final int MSG_ID = View.generateViewId();
    private static final int ICON_ID = View.generateViewId();

    private final LinearLayout mTabsContainer;
    /** Kept by reference: callers change a title in their list and then call notifyDataSetChanged. */
    private List<String> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentTab;
    /** Where the indicator is drawn: a tab, and how far the pager has moved towards the next one. */
    private int mPagePosition;
    private float mPageOffset;
    private boolean mScrollPending;

    private OnTabSelectListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mScrolling;
    private boolean mTouching;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mIndicatorDrawable;
    private final int mIndicatorHeight;
    private float mTabWidth;
    private boolean mTabSpaceEqual;
    private boolean mSnapOnTabClick;
    private int mTextSelectColor = 0xFF222222;
    private int mTextUnselectColor = 0xFF999999;
    /** 0: never bold, 1: the selected tab bold, 2: every tab bold. */
    private int mTextBold = 1;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(0xFFFF5A00);
        mIndicatorHeight = dp2px(2);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        setViewPager(vp, new ArrayList<>(Arrays.asList(titles)));
    }

    /**
     * Title i labels page i. Page changes move the selection, and a tapped tab turns the pager.
     */
    public void setViewPager(ViewPager vp, List<String> titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        mTitles = titles;
        notifyDataSetChanged();
    }

    /**
     * Shows these titles; with no ViewPager the strip keeps the selection itself. The current tab
     * stays when it is still in range, else the first tab is selected.
     */
    public void setTitles(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        setTitles(new ArrayList<>(Arrays.asList(titles)));
    }

    /**
     * Rebuilds the tabs from the current titles.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            mTabsContainer.addView(newTab(mTitles.get(i)));
        }
        if (mCurrentTab >= mTitles.size()) {
            mCurrentTab = 0;
        }
        mPagePosition = mCurrentTab;
        mPageOffset = 0;
        mScrollPending = true;
        updateTabStyles();
        invalidate();
    }

    private View newTab(String title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setPadding(dp2px(10), 0, dp2px(10), 0);
        TextView titleView = new TextView(getContext());
        titleView.setId(TITLE_ID);
        titleView.setText(title);
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, lp);
        MsgView msgView = new MsgView(getContext());
        msgView.setId(MSG_ID);
        msgView.setVisibility(GONE);
        tab.addView(msgView, besideTitle());
        ImageView iconView = new ImageView(getContext());
        iconView.setId(ICON_ID);
        iconView.setVisibility(GONE);
        tab.addView(iconView, besideTitle());
        tab.setOnClickListener(v -> onTabClick(mTabsContainer.indexOfChild(v)));
        return tab;
    }

    private RelativeLayout.LayoutParams besideTitle() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, TITLE_ID);
        lp.addRule(RelativeLayout.ALIGN_TOP, TITLE_ID);
        return lp;
    }

    /**
     * With a ViewPager the pager turns and its page change moves the selection; without one the
     * tab is selected here. Tapping the selected tab again is reported as a reselect.
     */
    private void onTabClick(int position) {
        if (position < 0) {
            return;
        }
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, !mSnapOnTabClick);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        int oldTab = mCurrentTab;
        selectTab(position);
        if (mListener != null) {
            if (oldTab == position) {
                mListener.onTabReselect(position);
            } else {
                mListener.onTabSelect(position);
            }
        }
    }

    private void selectTab(int position) {
        mCurrentTab = position;
        mPagePosition = position;
        mPageOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            TextView titleView = tab.findViewById(TITLE_ID);
            titleView.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            boolean bold = mTextBold == 2 || (mTextBold == 1 && selected);
            titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            LinearLayout.LayoutParams lp;
            if (mTabSpaceEqual) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else if (mTabWidth > 0) {
                lp = new LinearLayout.LayoutParams((int) mTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            tab.setLayoutParams(lp);
        }
    }

    /**
     * Scrolls the strip so that the indicator's tab sits in the middle, as far as the row allows.
     */
    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mPagePosition);
        if (tab == null) {
            return;
        }
        int x = mTabsContainer.getLeft() + tab.getLeft() + (int) (mPageOffset * tab.getWidth());
        scrollTo(x + tab.getWidth() / 2 - getWidth() / 2, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollPending) {
            mScrollPending = false;
            scrollToCurrentTab();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mPagePosition);
        if (tab == null) {
            return;
        }
        float left = titleLeft(tab);
        float right = left + tab.findViewById(TITLE_ID).getWidth();
        View next = mTabsContainer.getChildAt(mPagePosition + 1);
        if (next != null && mPageOffset > 0) {
            float nextLeft = titleLeft(next);
            float nextRight = nextLeft + next.findViewById(TITLE_ID).getWidth();
            left += (nextLeft - left) * mPageOffset;
            right += (nextRight - right) * mPageOffset;
        }
        int bottom = getHeight() - getPaddingBottom();
        if (mIndicatorDrawable != null) {
            int width = mIndicatorDrawable.getIntrinsicWidth() > 0 ? mIndicatorDrawable.getIntrinsicWidth() : (int) (right - left);
            int height = mIndicatorDrawable.getIntrinsicHeight() > 0 ? mIndicatorDrawable.getIntrinsicHeight() : mIndicatorHeight;
            int centre = (int) ((left + right) / 2);
            mIndicatorDrawable.setBounds(centre - width / 2, bottom - height, centre + width - width / 2, bottom);
            mIndicatorDrawable.draw(canvas);
        } else {
            canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
        }
    }

    private float titleLeft(View tab) {
        return mTabsContainer.getLeft() + tab.getLeft() + tab.findViewById(TITLE_ID).getLeft();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPagePosition = position;
        mPageOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        mTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The first scroll step reports a start, later steps report scrolling, and the end is reported
     * once the finger is up and the strip has not moved for 100 ms.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener == null) {
            return;
        }
        if (!mScrolling) {
            mScrolling = true;
            mScrollListener.onScrollStart(this, mCurrentTab);
        } else {
            mScrollListener.onScrolling(this, mCurrentTab);
        }
        removeCallbacks(mScrollEndCheck);
        postDelayed(mScrollEndCheck, 100);
    }

    private final Runnable mScrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (mTouching) {
                postDelayed(this, 100);
                return;
            }
            mScrolling = false;
            if (mScrollListener != null) {
                mScrollListener.onScrollEnd(SlidingTabLayout.this, mCurrentTab);
            }
        }
    };

    public void setCurrentTab(int currentTab) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        } else {
            selectTab(currentTab);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return mTabsContainer.getChildAt(position).findViewById(TITLE_ID);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * False lets a tapped tab turn the pager with its sliding animation; true jumps straight there.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        mSnapOnTabClick = snapOnTabClick;
    }

    /**
     * True shares the strip's width equally among the tabs.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /**
     * Each tab's width in pixels; 0 or less sizes each tab to its title.
     */
    public void setTabWidth(float tabWidth) {
        mTabWidth = tabWidth;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnSelectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    /**
     * 0: no tab bold, 1: the selected tab bold, 2: every tab bold.
     */
    public void setTextBold(int textBold) {
        mTextBold = textBold;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorDrawable = null;
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Draws this drawable under the selected title instead of the coloured bar, at its own size
     * where it has one.
     */
    public void setGradientIndicatorDrawable(int drawableRes) {
        mIndicatorDrawable = getContext().getDrawable(drawableRes);
        invalidate();
    }

    public void setTabLayoutGravity(int gravity) {
        mTabsContainer.setGravity(gravity);
    }

    public void showDot(int position) {
        MsgView msgView = mTabsContainer.getChildAt(position).findViewById(MSG_ID);
        msgView.setText("");
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = dp2px(8);
        lp.height = dp2px(8);
        msgView.setLayoutParams(lp);
        msgView.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        mTabsContainer.getChildAt(position).findViewById(MSG_ID).setVisibility(GONE);
    }

    /**
     * Places the message dot leftDp to the right of the title and topDp below the title's top.
     */
    public void setMsgMargin(int position, float leftDp, float topDp) {
        setMargin(mTabsContainer.getChildAt(position).findViewById(MSG_ID), leftDp, topDp);
    }

    public void setVisibleRightIcon(int position, boolean visible, int iconRes) {
        ImageView iconView = mTabsContainer.getChildAt(position).findViewById(ICON_ID);
        iconView.setImageResource(iconRes);
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Places the right icon leftDp to the right of the title and topDp below the title's top;
     * a negative topDp raises it above the title.
     */
    public void setRightIconMargin(int position, int leftDp, int topDp) {
        setMargin(mTabsContainer.getChildAt(position).findViewById(ICON_ID), leftDp, topDp);
    }

    private void setMargin(View view, float leftDp, float topDp) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = dp2px(leftDp);
        lp.topMargin = dp2px(topDp);
        view.setLayoutParams(lp);
    }

    private int dp2px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Told when the strip starts scrolling, while it scrolls, and when it has come to rest.
     */
    public interface OnScrollListener {

        void onScrollStart(View view, int currentItem);

        void onScrollEnd(View view, int currentItem);

        void onScrolling(View view, int currentItem);
    }
}
