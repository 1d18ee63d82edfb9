/*
 * Keeps the panel's position as slideOffset, from 0 (collapsed) to 1 (expanded), and derives the
 * panel's top from it through topForOffset, using the slideRange computed in onLayout. A
 * ViewDragHelper moves the panel both for drags on the strip and for setPanelState slides. Each
 * move passes through onPanelDragged, which updates slideOffset, notifies listeners and redraws,
 * while computeScroll drives settling frame by frame. Helper state changes become PanelState
 * values, and drawChild and draw read slideOffset for the dimming and the shadow.
 */
package com.garneto.app1.main.widget.viewdrag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Layout of two children: the first is the main content, the second a panel that rests at the
 * bottom showing panelHeight pixels and slides up over the content when dragged by its visible
 * strip or when setPanelState is called. While the panel is open the content is dimmed; a tap on
 * the dimmed content reaches the fade click listener. With fewer than two children it lays its
 * children out like a FrameLayout.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING covers both finger drags and the animated slides started by setPanelState.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        DRAGGING
    }

    public interface PanelSlideListener {
        /**
         * slideOffset runs from 0 (collapsed) to 1 (expanded).
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Fired only when the state actually changes; panel is null when the layout has fewer than
         * two children.
         */
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Only the alpha byte is used; drawChild scales it by slideOffset over black.
     */
    private static final int FADE_COLOR = 0x99000000;

    /**
     * Copy-on-write, so a listener can add listeners while being notified without a
     * ConcurrentModificationException.
     */
    private final List<PanelSlideListener> slideListeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper dragHelper;
    private final Paint fadePaint = new Paint();
    private final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0x33000000, 0x00000000});
    private final int touchSlop;
    private int panelHeight;
    private int shadowHeight;
    private PanelState panelState = PanelState.COLLAPSED;
    private float slideOffset;
    /**
     * The panel's measured height minus panelHeight, never negative, recomputed on every layout.
     */
    private int slideRange;
    private OnClickListener fadeOnClickListener;
    /**
     * The touch-down point, kept for the whole gesture so that the strip, panel and tap checks all
     * use where the gesture started.
     */
    private float downX;
    private float downY;
    /**
     * True until the first layout and again after each attach; while it is true, setPanelState
     * jumps instead of animating.
     */
    private boolean firstLayout = true;

    public SlidingUpPanelLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        invalidate();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    /**
     * Slides the panel to EXPANDED or COLLAPSED; before the first layout the state is just kept.
     */
    public void setPanelState(PanelState state) {
        // Ignores null, DRAGGING and the current state; a call made while DRAGGING proceeds and
        // retargets the panel.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        View panel = getPanel();
        // Without a laid-out panel there is nothing to animate, so the state and offset are set
        // directly and onLayout places the panel from the offset.
        if (firstLayout || panel == null) {
            setPanelStateInternal(state);
            slideOffset = state == PanelState.EXPANDED ? 1f : 0f;
            requestLayout();
            return;
        }
        // smoothSlideViewTo returns false when the panel is already at the target top; in that
        // case neither the state nor the drawing changes here.
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topForOffset(state == PanelState.EXPANDED ? 1f : 0f))) {
            setPanelStateInternal(PanelState.DRAGGING);
            // Starts the computeScroll loop; the final state is set when the helper reports idle.
            postInvalidateOnAnimation();
        }
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        slideListeners.add(listener);
    }

    @Nullable
    private View getPanel() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private int topForOffset(float offset) {
        // E.g. height 1000, no padding, panelHeight 100 and slideRange 600 give a top of 900 at
        // offset 0, 600 at 0.5 and 300 at 1.
        return (int) (getMeasuredHeight() - getPaddingBottom() - panelHeight - offset * slideRange);
    }

    private void setPanelStateInternal(PanelState state) {
        if (panelState == state) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelStateChanged(getPanel(), previous, state);
        }
    }

    private void onPanelDragged(int top) {
        // Inverse of topForOffset: with the numbers above, top 600 gives (900 - 600) / 600 = 0.5.
        // A zero range gives 0 instead of dividing by zero.
        slideOffset = slideRange == 0 ? 0f : (float) (topForOffset(0f) - top) / slideRange;
        for (PanelSlideListener listener : slideListeners) {
            listener.onPanelSlide(getPanel(), slideOffset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content gets the inner height less panelHeight, so it ends above the collapsed
            // strip. A panel with a fixed height gets that height, capped at the inner height; one
            // with match_parent or wrap_content gets the full inner height.
            int childHeight = innerHeight;
            if (getPanel() != null && i == 0) {
                childHeight = innerHeight - panelHeight;
            } else if (getPanel() != null && i == 1 && child.getLayoutParams().height >= 0) {
                childHeight = Math.min(child.getLayoutParams().height, innerHeight);
            }
            // Taking the max with 0 keeps the spec valid when panelHeight exceeds the inner
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View panel = getPanel();
        if (panel != null) {
            // Computed before the children are placed because topForOffset needs it.
            slideRange = Math.max(panel.getMeasuredHeight() - panelHeight, 0);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = child == panel ? topForOffset(slideOffset) : getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        firstLayout = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View panel = getPanel();
        if (panel != null && child != panel && slideOffset > 0) {
            // Alpha 0x99 is 153, so at offset 0.5 the dim alpha is 76. The rectangle stops at the
            // panel's top, so the panel itself is not dimmed.
            int alpha = (int) (((FADE_COLOR >>> 24) & 0xff) * slideOffset);
            fadePaint.setColor(alpha << 24);
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), panel.getTop(), fadePaint);
        }
        return result;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        View panel = getPanel();
        if (panel != null && shadowHeight > 0) {
            // Drawn after super.draw so the shadow lies over the children, in a band shadowHeight
            // tall that ends at the panel's top.
            shadowDrawable.setBounds(panel.getLeft(), panel.getTop() - shadowHeight, panel.getRight(), panel.getTop());
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * The panel is dragged by the strip that shows while collapsed, so lists inside an open panel
     * keep their own scrolling.
     */
    private boolean isOnDragStrip(float x, float y) {
        View panel = getPanel();
        if (panel == null || !isEnabled()) {
            return false;
        }
        // The strip is the top panelHeight pixels of the panel (at least 1 pixel), whether the
        // panel is collapsed or open.
        Rect rect = new Rect(panel.getLeft(), panel.getTop(), panel.getRight(), panel.getTop() + Math.max(panelHeight, 1));
        return rect.contains((int) x, (int) y);
    }

    private boolean isOnPanel(float x, float y) {
        View panel = getPanel();
        // There is no bottom check: any point at or below the panel's top and within its width
        // counts as on the panel.
        return panel != null && y >= panel.getTop() && x >= panel.getLeft() && x < panel.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (getPanel() == null) {
            return false;
        }
        // Outside the strip no drag can start, and touches on an open panel's body go to its
        // children.
        if (!isOnDragStrip(downX, downY)) {
            // Taps on the dimmed content are taken so they reach the fade listener.
            return slideOffset > 0 && !isOnPanel(downX, downY);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getPanel() == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (isOnDragStrip(downX, downY)) {
            dragHelper.processTouchEvent(ev);
            return true;
        }
        // A tap is an up on dimmed content, begun outside the panel, with less than touchSlop
        // movement on both axes; it is consumed even when no listener is set.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && slideOffset > 0 && !isOnPanel(downX, downY)
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            if (fadeOnClickListener != null) {
                playSoundEffect(android.view.SoundEffectConstants.CLICK);
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        // Other events on dimmed content are consumed, so the content under the dim gets none of
        // them.
        return slideOffset > 0 && !isOnPanel(downX, downY);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top between the expanded top (the smaller value) and the collapsed top.
            return Math.max(topForOffset(1f), Math.min(top, topForOffset(0f)));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A range of 0 makes the helper treat no vertical move as a drag, so a panel no taller
            // than panelHeight cannot be dragged.
            return slideRange;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onPanelDragged(top);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // When motion stops, only an offset of exactly 1 or 0 becomes EXPANDED or
                // COLLAPSED; any other stop keeps the current state. Settling is not mapped, so a
                // slide stays DRAGGING until the helper is idle.
                setPanelStateInternal(slideOffset >= 1f ? PanelState.EXPANDED : slideOffset <= 0f
                        ? PanelState.COLLAPSED : panelState);
            } else if (state == ViewDragHelper.STATE_DRAGGING) {
                setPanelStateInternal(PanelState.DRAGGING);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // An upward fling or a panel past half way opens it; otherwise it falls back.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset >= 0.5f);
            // Upward motion has negative y velocity, so a downward fling collapses the panel even
            // past half way. The invalidate starts the computeScroll loop for the settle.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topForOffset(expand ? 1f : 0f));
            invalidate();
        }
    }
}
