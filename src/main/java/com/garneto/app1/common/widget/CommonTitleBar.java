/*
 * Builds a title bar entirely in code inside a RelativeLayout: slots 44dp high for the left button
 * and text, the right button, text and custom area, the centred title and custom area, and a 1px
 * divider under the left button. Each built-in button and text reports clicks to this view's
 * onClick, which maps the tapped view to an action code and its shown text, then calls the single
 * OnTitleBarListener. Styled XML attributes are read after every child exists, so they override
 * the defaults set while building. setStatusBarMode walks the context chain up to the Activity to
 * change the status bar icon colour.
 */
package com.garneto.app1.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.github.zalsabex.support.widget.SkinCompatSupportable;

/**
 * A screen's title bar: back button and text on the left, a title (or custom view) in the
 * centre, text, button or custom view on the right, and a divider below. Clicks are reported to
 * the OnTitleBarListener with an action code: ACTION_LEFT_TEXT (1), ACTION_LEFT_BUTTON (2),
 * ACTION_RIGHT_TEXT (3), ACTION_RIGHT_BUTTON (4), ACTION_CENTER_TEXT (9).
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener, SkinCompatSupportable {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_CENTER_TEXT = 9;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    /**
     * Built-in children are created once in the constructor and exposed through getters, so
     * callers may change them directly.
     */
    private final ImageButton leftImageButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final FrameLayout centerCustomLayout;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final FrameLayout rightCustomLayout;
    private final View divider;
    /**
     * Views set through setCenterView and setRightView; the FrameLayouts above hold them.
     */
    private View centerCustomView;
    private View rightCustomView;
    /**
     * One listener at a time; setListener replaces the previous one.
     */
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44dp is both the minimum height and each slot's height; at density 2.0 it comes to 88
        // pixels.
        int height = dp(44);
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        // Generated ids let siblings place themselves relative to this button with END_OF and
        // BELOW.
        leftImageButton.setId(View.generateViewId());
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setContentDescription("back");
        leftImageButton.setOnClickListener(this);
        // A square button, height by height, at the start edge.
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, lp);

        // 16sp left text stays hidden until setLeftTitle gives it text.
        leftTextView = newText(context, 16);
        leftTextView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // The left text sits just after the back button.
        lp.addRule(END_OF, leftImageButton.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(leftTextView, lp);

        rightImageButton = new ImageButton(context);
        // The right text uses this id with START_OF to sit before the button.
        rightImageButton.setId(View.generateViewId());
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        // Hidden until setRightImageResource gives it a drawable.
        rightImageButton.setVisibility(GONE);
        rightImageButton.setOnClickListener(this);
        lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageButton, lp);

        rightTextView = newText(context, 14);
        rightTextView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(START_OF, rightImageButton.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);

        // Shares the end edge with the right button and is added after it, so its content draws
        // over that slot.
        rightCustomLayout = new FrameLayout(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightCustomLayout, lp);

        // Added after the side children so the centred title draws above them; long titles are cut
        // with an ellipsis at 220dp, for example 660 pixels at density 3.0.
        centerTextView = newText(context, 17);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(dp(220));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lp);

        // Shares the centre with the title; setCenterView hides the title while a custom view is
        // set.
        centerCustomLayout = new FrameLayout(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerCustomLayout, lp);

        divider = new View(context);
        // Black at an alpha of 0x1A out of 0xFF, about 10 percent.
        divider.setBackgroundColor(0x1A000000);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // Placed below the left button, so the button's 44dp height sets where the divider falls.
        lp.addRule(BELOW, leftImageButton.getId());
        addView(divider, lp);

        // Attributes are applied only here, after the children exist, because the setters write to
        // those children.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            try {
                // The hasValue checks mean an unset attribute keeps the built-in default rather
                // than the fallback colour passed to getColor.
                if (a.hasValue(R.styleable.CommonTitleBar_titleBarColor)) {
                    setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE));
                }
                if (a.hasValue(R.styleable.CommonTitleBar_centerTextColor)) {
                    setCenterTextColor(a.getColor(R.styleable.CommonTitleBar_centerTextColor, Color.BLACK));
                }
                if (a.hasValue(R.styleable.CommonTitleBar_rightTextColor)) {
                    setRightTextColor(a.getColor(R.styleable.CommonTitleBar_rightTextColor, Color.BLACK));
                }
                if (a.hasValue(R.styleable.CommonTitleBar_leftImageResource)) {
                    setLeftImageResource(a.getDrawable(R.styleable.CommonTitleBar_leftImageResource));
                }
                if (a.hasValue(R.styleable.CommonTitleBar_rightImageResource)) {
                    setRightImageResource(a.getDrawable(R.styleable.CommonTitleBar_rightImageResource));
                }
            } catch (RuntimeException ignored) {
                // a colour attribute given as a reference to something else keeps the default
            } finally {
                // Recycled in finally so the TypedArray is released even when reading throws.
                a.recycle();
            }
        }
    }

    private TextView newText(Context context, int sp) {
        TextView tv = new TextView(context);
        // Sizes are in sp, so the text follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(10), 0, dp(10), 0);
        // Every view made here reports to this bar's onClick unless its caller clears the
        // listener.
        tv.setOnClickListener(this);
        return tv;
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1dp at density 1.5 gives 2
        // pixels, not 1.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is ignored, including the back button; the bar never closes
        // anything by itself.
        if (listener == null) {
            return;
        }
        // Views are told apart by identity; the buttons pass a null extra, the texts pass their
        // current text, and any other view is ignored.
        if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, leftTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == centerTextView) {
            listener.onClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    /**
     * The right custom area; an empty clickable view is made the first time if none was set.
     */
    public View getRightCustomView() {
        // The view made here has its listener cleared, so taps on it do not reach onClick; callers
        // attach their own after getting it.
        if (rightCustomView == null) {
            TextView view = newText(getContext(), 14);
            view.setOnClickListener(null);
            setRightView(view);
        }
        return rightCustomView;
    }

    public void setCenterView(View view) {
        // Any earlier custom view is dropped before the new one is added.
        centerCustomLayout.removeAllViews();
        centerCustomView = view;
        if (view != null) {
            // Taken off any previous parent first, because a view can belong to only one.
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            centerCustomLayout.addView(view);
            centerTextView.setVisibility(GONE);
        } else {
            // Passing null brings the title back.
            centerTextView.setVisibility(VISIBLE);
        }
    }

    public void setRightView(View view) {
        // Replaces whatever custom view was there; the right text and button keep their current
        // visibility.
        rightCustomLayout.removeAllViews();
        rightCustomView = view;
        if (view != null) {
            rightCustomLayout.addView(view);
        }
    }

    public void setCenterTitle(String title) {
        centerTextView.setText(title);
        // Shows the title even while a custom centre view is set, so both can be visible at once.
        centerTextView.setVisibility(VISIBLE);
    }

    public void setLeftTitle(String title) {
        leftTextView.setText(title);
        // Null or empty text hides the slot so it takes no space.
        leftTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setRightTitle(String title) {
        rightTextView.setText(title);
        rightTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public void setRightImageResource(Drawable drawable) {
        rightImageButton.setImageDrawable(drawable);
        // A null drawable hides the right button.
        rightImageButton.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Colour behind the status bar: the bar's own background.
     */
    public void setStatusBarColor(int color) {
        // Only this view's background changes; the window's own status bar colour is not set here.
        setBackgroundColor(color);
    }

    /**
     * 0 gives dark status bar icons (for a light bar), 1 light icons.
     */
    public void setStatusBarMode(int mode) {
        Activity activity = findActivity(getContext());
        // Light status bar icons need API 23 (M); below that, or with no Activity in the context
        // chain, the call does nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting the flag gives dark icons and clearing it gives light ones; every other system
        // UI flag is kept as read.
        if (mode == 0) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed context, until an Activity appears;
        // reaching a context that is not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Skin switches leave this bar unchanged; its colours stay as last set.
     */
    @Override
    public void applySkin() {
    }
}
