/*
 * Static helpers for pixel sizes, screen and system-bar measurements, resources, visibility, the
 * clipboard and touch feedback. Sizes and resources are read through AppUtils.getContext(). The
 * navigation-bar and full-screen checks look at the top activity from ActivityHelper, so they
 * report on whatever screen is in front, not on a view the caller holds. isFastClick keeps a
 * single timestamp for the whole process. The alias methods only forward to one implementation
 * each, so a change in behaviour belongs in the method they forward to.
 */
package com.garneto.app1.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garneto.app1.baselib.R;

/**
 * Sizes, visibility and small view effects. Every method is static; INSTANCE, Companion,
 * instance and helper name the same object for the callers that reach the methods through it.
 */
public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();
    public static final ViewUtils Companion = INSTANCE;
    public static final ViewUtils instance = INSTANCE;
    public static final ViewUtils helper = INSTANCE;

    /**
     * Width, in dp, that adaptSize scales from.
     */
    private static final float DESIGN_WIDTH_DP = 375f;
    /**
     * Clicks closer together than this, in elapsed-realtime milliseconds, count as fast.
     */
    private static final long FAST_CLICK_MILLIS = 500;

    /**
     * Shared by every caller of isFastClick, so a tap on one view followed within the window by a
     * tap on another view also counts as fast.
     */
    private static long lastClickTime;

    /**
     * Resources of the application context, so values follow the app's configuration rather than
     * that of any one activity.
     */
    private static Resources resources() {
        return AppUtils.getContext().getResources();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        return dp * metrics().density;
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 2.75 is 8.25px, returned as 8.
     */
    public static int dp2px(int dp) {
        return Math.round(dp2px((float) dp));
    }

    public static float dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    /**
     * A size made for a 375dp wide screen, scaled to this screen's width.
     */
    public static int adaptSize(int size) {
        // Screen width in dp, times size, over 375: a 1080px wide screen at density 3 is 360dp, so
        // size 20 becomes round(20 * 360 / 375) = round(19.2) = 19.
        float widthDp = metrics().widthPixels / metrics().density;
        return Math.round(size * widthDp / DESIGN_WIDTH_DP);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static int dimension(String name) {
        // Looks the size up among the platform's own dimension resources; getIdentifier gives 0
        // when no such resource exists, and then 0 is returned instead of reading a missing id.
        int id = resources().getIdentifier(name, "dimen", "android");
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return dimension("status_bar_height");
    }

    /**
     * The system navigation bar's height, 0 when the device shows none.
     */
    public static int getNavigationBarHeight(Context context) {
        // The platform's navigation bar size is reported only when the top activity leaves space
        // below its content; otherwise the result is 0.
        return isNavigationBarShown() ? dimension("navigation_bar_height") : 0;
    }

    public static int getVirtualBarHeight() {
        return getNavigationBarHeight(null);
    }

    public static boolean isNavigationBarShown() {
        Activity activity = ActivityHelper.getTopActivity();
        if (activity == null) {
            return false;
        }
        View content = activity.findViewById(android.R.id.content);
        View decor = activity.getWindow().getDecorView();
        // Any gap between the decor view's height and the content view's bottom counts as a shown
        // navigation bar. Before layout both are 0, so the answer is false then, as it is with no
        // top activity or no content view.
        return content != null && decor.getHeight() - content.getBottom() > 0;
    }

    /**
     * Whether the top activity's window keeps the status bar.
     */
    public static boolean isNotFullScreen() {
        // With no top activity the result is true, the same as for a window that keeps the status
        // bar.
        Activity activity = ActivityHelper.getTopActivity();
        return activity == null
                || (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static int getColor(int colorRes) {
        return AppUtils.getColorRes(colorRes);
    }

    public static int colorOf(int colorRes) {
        return getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return AppUtils.getDrawable(drawableRes);
    }

    public static String getString(int stringRes) {
        return AppUtils.getString(stringRes);
    }

    /**
     * The drawable tinted with the colour the context's theme gives the attribute.
     */
    public static Drawable getTintDrawable(Context context, int drawableRes, int colorAttr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // Resolves the attribute against the context's theme; an attribute that is not set gives
        // colour 0, which is fully transparent. The array is recycled right after the read, as
        // TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(new int[]{colorAttr});
        int color = array.getColor(0, 0);
        array.recycle();
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * The images of the first-start guide, in order.
     */
    public static Integer[] getGuideImages() {
        return new Integer[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};
    }

    public static void setVisibility(View view, int visibility) {
        // A null view is ignored, so callers may pass views that were never found.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    /**
     * VISIBLE when shown is set, GONE otherwise.
     */
    public static void setVisible(View view, boolean shown) {
        setVisibility(view, shown ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void visible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void gone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setGone(View view) {
        gone(view);
    }

    public static void hide(View view) {
        gone(view);
    }

    public static boolean isVisible(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and a hidden parent is not
        // checked.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isViewShown(View view) {
        return isVisible(view);
    }

    public static boolean isViewVisible(View view) {
        return isVisible(view);
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            // null is shown as an empty text.
            view.setText(text == null ? "" : text);
        }
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip label is always "text"; a null text puts an empty clip on the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * True for a click within half a second of the previous one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The stamp is updated on every call, fast or not, so taps 400ms apart keep counting as
        // fast after the first one. elapsedRealtime does not jump when the wall clock is changed.
        boolean fast = now - lastClickTime < FAST_CLICK_MILLIS;
        lastClickTime = now;
        return fast;
    }

    /**
     * Shrinks the view a little while it is pressed, as click feedback.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyClickEffect(View view) {
        if (view == null) {
            return;
        }
        // Sets the view's only touch listener, replacing any set before.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // CANCEL also restores the scale, so a press taken over by a scrolling parent does
                // not leave the view shrunk.
                v.setScaleX(1f);
                v.setScaleY(1f);
            }
            // Returning false leaves the event unconsumed, so the view still handles it and its
            // click listener still fires.
            return false;
        });
    }

    public static void addTouchScale(View view) {
        applyClickEffect(view);
    }

    public static void setupClickView(View view) {
        applyClickEffect(view);
    }

    public static void adjustBackIcon(View view) {
        applyClickEffect(view);
    }

    /**
     * A rounded outline in the text's own colour, as on the list tags.
     */
    public static void applyTagStyle(TextView view) {
        if (view == null) {
            return;
        }
        // The stroke takes the text colour at the time of this call; a later colour change is not
        // followed.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp2px(2f));
        // Half a dp, never under one pixel: density 3 gives dp2px(1) = 3, and 3 / 2 = 1 in integer
        // division; density 4 gives 2.
        background.setStroke(Math.max(1, dp2px(1) / 2), view.getCurrentTextColor());
        view.setBackground(background);
        // Only horizontal padding of 3dp; top and bottom padding are set to 0.
        int horizontal = dp2px(3);
        view.setPadding(horizontal, 0, horizontal, 0);
    }
}
