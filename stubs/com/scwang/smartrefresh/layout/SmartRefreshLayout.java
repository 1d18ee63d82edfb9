/*
 * Stand-in for SmartRefreshLayout 1.x: a container that lets its content be pulled down to refresh
 * and pulled up (or, with auto load-more, scrolled to the end of a RecyclerView) to load more. The
 * header and footer views sit above and below the content and move with it. The listeners run on
 * the main thread just after the refresh or load starts; finish* ends it. The *_2 methods are the
 * same calls under the second names some callers use.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int defaultSpinnerHeight = DensityUtil.dp2px(60);

    private View mContent;
    private RecyclerView mWatchedList;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableOverScrollDrag = false;
    private boolean mNoMoreData = false;

    private int mState = NONE;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;

    private final RecyclerView.OnScrollListener autoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null && !isInternal(child)) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) mContent = null;
    }

    private boolean isInternal(View child) {
        return (mHeader != null && mHeader.getView() == child) || (mFooter != null && mFooter.getView() == child);
    }

    private View internalView(RefreshInternal internal) {
        return internal == null ? null : internal.getView();
    }

    private void replaceInternal(View old, View view) {
        if (old != null && old.getParent() == this) removeView(old);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT), heightSpec);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        View header = internalView(mHeader);
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        View footer = internalView(mFooter);
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (footer != null) footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        watchList();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** The view whose scroll decides whether a pull may start: the content or its first scrolling descendant. */
    private View scrollTarget() {
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void watchList() {
        View target = scrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list == mWatchedList) return;
        if (mWatchedList != null) mWatchedList.removeOnScrollListener(autoLoadListener);
        mWatchedList = list;
        if (list != null) list.addOnScrollListener(autoLoadListener);
    }

    /**
     * The spinner is set at once, so content, header and footer jump straight to the new position;
     * the library animates the spinner instead, out to the header or footer height when a refresh
     * or load starts, and back to zero on release or finish.
     */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        View header = internalView(mHeader);
        if (header != null) header.setTranslationY(Math.max(spinner, 0));
        View footer = internalView(mFooter);
        if (footer != null) footer.setTranslationY(Math.min(spinner, 0));
        if (spinner >= 0 && mHeader != null) mHeader.onMoving(dragging, spinner / (float) headerHeight(), spinner, headerHeight());
        if (spinner <= 0 && mFooter != null) mFooter.onMoving(dragging, -spinner / (float) footerHeight(), -spinner, footerHeight());
    }

    private int headerHeight() {
        View header = internalView(mHeader);
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultSpinnerHeight;
    }

    private int footerHeight() {
        View footer = internalView(mFooter);
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : defaultSpinnerHeight;
    }

    // ---- touch ----

    private boolean canPullDown() {
        View target = scrollTarget();
        return mState == NONE && (mEnableRefresh || mEnablePureScrollMode || mEnableOverScrollDrag)
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = scrollTarget();
        return mState == NONE && (mEnableLoadMore || mEnablePureScrollMode || mEnableOverScrollDrag)
                && (target == null || !target.canScrollVertically(1));
    }

    private boolean startDragIfPulled(float y) {
        if (mDragging) return true;
        float dy = y - mDownY;
        if (Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
            mDragging = true;
            mDownY += dy > 0 ? touchSlop : -touchSlop;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    // Finger travel past the slop is simply halved, with no upper limit, so a 150
                    // px header needs 300 px of travel before a release starts a refresh; the
                    // library damps the pull on a curve that tops out at a multiple of the header
                    // height.
                    int spinner = (int) ((ev.getY() - mDownY) / 2);
                    moveSpinner(mSpinner >= 0 && spinner > 0 ? spinner : mSpinner <= 0 && spinner < 0 ? spinner : 0, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) release();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mSpinner > 0 && mEnableRefresh && !mEnablePureScrollMode && mSpinner >= headerHeight()) {
            startRefresh();
        } else if (mSpinner < 0 && canLoadMore() && -mSpinner >= footerHeight()) {
            startLoadMore();
        } else {
            moveSpinner(0, false);
        }
    }

    // ---- refresh and load more ----

    private boolean canLoadMore() {
        return mState == NONE && mEnableLoadMore && !mEnablePureScrollMode && !mNoMoreData;
    }

    private void startRefresh() {
        mState = REFRESHING;
        // With no header set, the content stays where it is during a refresh; the library attaches
        // a default header when none is given.
        moveSpinner(mHeader != null ? headerHeight() : 0, false);
        if (mHeader != null) mHeader.onStartAnimator(this, headerHeight());
        handler.post(() -> {
            if (mState == REFRESHING && mRefreshListener != null) mRefreshListener.onRefresh(this);
        });
    }

    private void startLoadMore() {
        mState = LOADING;
        moveSpinner(mFooter != null ? -footerHeight() : 0, false);
        if (mFooter != null) mFooter.onStartAnimator(this, footerHeight());
        handler.post(() -> {
            if (mState == LOADING && mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        });
    }

    @Override
    public boolean autoRefresh() {
        if (mState != NONE || !mEnableRefresh || mEnablePureScrollMode) return false;
        startRefresh();
        return true;
    }

    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            mState = NONE;
            if (mHeader != null) mHeader.onFinish(this, success);
            moveSpinner(0, false);
            setNoMoreData(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = NONE;
            if (mFooter != null) mFooter.onFinish(this, true);
            moveSpinner(0, false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
    }

    // ---- settings ----

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        View old = internalView(mHeader);
        mHeader = header;
        replaceInternal(old, header.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        View old = internalView(mFooter);
        mFooter = footer;
        replaceInternal(old, footer.getView());
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Pure scroll mode: pulls only bounce the content; nothing refreshes or loads. */
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    /** Lets the content be pulled (and bounce back) even where refresh or load more is off. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** The fling bounce is not drawn by this stand-in. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // This only sets the view's own nested-scrolling flag, because this stub takes pulls by
        // intercepting touch events; the library acts as a nested-scrolling parent and takes pulls
        // from a nested scrolling child as well.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A listener turns load more on unless a caller has set it on or off itself.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- the same calls under their second names ----

    public RefreshLayout finishRefresh_2() {
        return finishRefresh();
    }

    public RefreshLayout finishLoadMore_2() {
        return finishLoadMore();
    }

    public RefreshLayout finishLoadMoreWithNoMoreData_2() {
        return finishLoadMoreWithNoMoreData();
    }

    public RefreshLayout setEnableLoadMore_2(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public RefreshLayout setEnableRefresh_2(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public RefreshLayout setEnablePureScrollMode_2(boolean enabled) {
        return setEnablePureScrollMode(enabled);
    }

    public RefreshLayout setEnableOverScrollDrag_2(boolean enabled) {
        return setEnableOverScrollDrag(enabled);
    }

    public RefreshLayout setEnableOverScrollBounce_2(boolean enabled) {
        return setEnableOverScrollBounce(enabled);
    }

    public RefreshLayout setRefreshHeader_2(@NonNull RefreshHeader header) {
        return setRefreshHeader(header);
    }

    public RefreshLayout setRefreshFooter_2(@NonNull RefreshFooter footer) {
        return setRefreshFooter(footer);
    }

    public RefreshLayout setOnRefreshListener_2(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    public RefreshLayout setOnLoadMoreListener_2(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setOnRefreshLoadMoreListener_2(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }
}
