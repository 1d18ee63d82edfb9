/*
 * Adds a swipe-to-reveal menu to each row that gets a right menu from the SwipeMenuCreator.
 * onInterceptTouchEvent decides when a horizontal drag starts on a row. onTouchEvent then moves
 * that row's translationX and settles it open or shut. The menu is not made of views: an item
 * decoration paints the buttons into the strip the shifted row leaves bare. swipedView,
 * swipedMenu, the down point, startTranslation and dragging are state shared across these calls,
 * and only one row holds it at a time.
 */
package com.garneto.app1.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView whose rows can be swiped left to show a menu of buttons (from the
 * SwipeMenuCreator) behind them. One row is open at a time; a tap on a button reports it with the
 * row's position and closes the row, a tap elsewhere closes it.
 */
public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private boolean swipeItemMenuEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels a finger must move sideways before the movement counts as a swipe.
     */
    private final int touchSlop;

    /**
     * The open or dragged row and its menu; both are null when no row is open.
     */
    private View swipedView;
    private SwipeMenu swipedMenu;
    private float downX;
    private float downY;
    /**
     * The row's translation when the drag began, so dragging a row that is already open continues
     * from its open position.
     */
    private float startTranslation;
    private boolean dragging;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        // ItemDecoration.onDraw runs before the rows are drawn, so the menu lies beneath the row
        // content.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                drawMenu(c);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.onItemMenuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeItemMenuEnabled = enabled;
        if (!enabled) {
            closeMenu();
        }
    }

    private SwipeMenu rightMenuOf(View child) {
        if (swipeMenuCreator == null) {
            return null;
        }
        ViewHolder holder = getChildViewHolder(child);
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(left, right, holder.getItemViewType());
        // The creator is asked afresh each time a drag starts, and only the right menu is used; no
        // creator or an empty right menu makes the row not swipeable.
        return right.hasMenuItems() ? right : null;
    }

    public void closeMenu() {
        if (swipedView != null) {
            swipedView.animate().translationX(0).setDuration(150)
                    .setUpdateListener(a -> invalidate()).start();
        }
        // The state is cleared at once, before the slide-back animation ends, so the next touch
        // already sees no open row; the update listener keeps redrawing while the row slides back.
        swipedView = null;
        swipedMenu = null;
        invalidate();
    }

    private void drawMenu(Canvas canvas) {
        if (swipedView == null || swipedMenu == null) {
            return;
        }
        float right = swipedView.getRight();
        float top = swipedView.getTop();
        float bottom = swipedView.getBottom();
        float shown = -swipedView.getTranslationX();
        float x = right - shown;
        // Buttons shrink with how much of the menu is shown. For example, buttons 100 and 200 wide
        // with 150 px shown give scale 0.5, so they draw 50 and 100 wide starting at right - 150.
        // A menu of zero width gives scale 0 instead of dividing by zero.
        float scale = swipedMenu.getWidth() == 0 ? 0 : shown / swipedMenu.getWidth();
        for (SwipeMenuItem item : swipedMenu.getMenuItems()) {
            float width = item.getWidth() * scale;
            paint.setColor(item.getBackgroundColor());
            canvas.drawRect(x, top, x + width, bottom, paint);
            if (item.getText() != null) {
                paint.setColor(item.getTextColor());
                canvas.drawText(item.getText(), x + width / 2, (top + bottom) / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            }
            x += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!swipeItemMenuEnabled) {
            return super.onInterceptTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
            View child = findChildViewUnder(e.getX(), e.getY());
            // A down on another row, or on empty space, while a row is open closes that row and
            // takes the whole gesture, so this touch never reaches the other row.
            if (swipedView != null && child != swipedView) {
                closeMenu();
                return true;
            }
            // A down on the open menu strip is taken here so that the up in onTouchEvent can find
            // the tapped button.
            if (swipedView != null && e.getX() >= swipedView.getRight() + swipedView.getTranslationX()) {
                return true;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = e.getX() - downX;
            // The movement must go past touchSlop and be more sideways than vertical. A rightward
            // drag also qualifies, but the clamp in onTouchEvent keeps the row at 0.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                View child = findChildViewUnder(downX, downY);
                SwipeMenu menu = child == null ? null : rightMenuOf(child);
                if (menu != null) {
                    if (swipedView != child) {
                        closeMenu();
                    }
                    swipedView = child;
                    swipedMenu = menu;
                    startTranslation = child.getTranslationX();
                    dragging = true;
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A vertical scroll that starts while a row is open closes that row.
        if (swipedView != null && !dragging && getScrollState() == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
        if (swipedView == null || swipedMenu == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = swipedMenu.getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to -menuWidth..0: with menuWidth 300, an open row (start -300)
                    // dragged 100 px right moves to -200.
                    float t = Math.max(-menuWidth, Math.min(0, startTranslation + e.getX() - downX));
                    swipedView.setTranslationX(t);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Settles on the nearer state: with menuWidth 300, 160 px shown snaps fully
                    // open, while 140 px shown closes.
                    if (-swipedView.getTranslationX() > menuWidth / 2f) {
                        swipedView.setTranslationX(-menuWidth);
                        invalidate();
                    } else {
                        closeMenu();
                    }
                } else {
                    onMenuTap(e.getX());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                closeMenu();
                return true;
            default:
                return true;
        }
    }

    private void onMenuTap(float x) {
        // Hit-tests with the full button widths, which match the drawing because a tap only comes
        // after the row has snapped fully open.
        float left = swipedView.getRight() + swipedView.getTranslationX();
        int position = getChildAdapterPosition(swipedView);
        List<SwipeMenuItem> items = swipedMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            float right = left + items.get(i).getWidth();
            if (x >= left && x < right) {
                // -1 marks the right side. The position was read before closeMenu cleared
                // swipedView. The listener receives a menu that is already closing, so calling the
                // bridge's closeMenu only redraws.
                SwipeMenuBridge bridge = new SwipeMenuBridge(-1, i, this::closeMenu);
                closeMenu();
                if (onItemMenuClickListener != null && position != NO_POSITION) {
                    onItemMenuClickListener.onItemClick(bridge, position);
                }
                return;
            }
            left = right;
        }
        closeMenu();
    }

    public interface OnItemMenuClickListener {
        void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
    }
}
