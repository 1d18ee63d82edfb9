/*
 * Builds, in its constructor, a white panel with a header (cancel, centred title, confirm) above a
 * row that subclasses fill with NumberPicker wheels through addWheel. The panel is shown full
 * width at the bottom of the screen on a transparent window. Spacing and text size are stored and
 * applied by styleWheel, both to wheels already in the row and to each wheel added later, so they
 * can be set before or after the wheels exist. setTexts and setButton are the helpers subclasses
 * use to fill a wheel and wire up a button.
 */
package com.garneto.app1.baselib.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The frame the wheel dialogs share: a bottom sheet with a cancel button, a title and a confirm
 * button above a row of wheels.
 */
public abstract class WheelDialogs extends Dialog {

    /**
     * Holds only the wheels, in the order they were added.
     */
    protected final LinearLayout wheelRow;
    protected final TextView cancelView;
    protected final TextView okView;
    private final TextView titleView;
    /**
     * Zero until set, which gives the wheels no margins. A textSize of zero leaves the picker's
     * own text size.
     */
    private int itemSpacing;
    private float textSize;

    protected WheelDialogs(Context context) {
        super(context);
        // Converts 16dp to pixels. The header gets this padding on its sides and half of it above
        // and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding / 2, padding, padding / 2);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(context);
        header.addView(cancelView);
        // Zero width with weight 1 makes the title take all the space between the two buttons and
        // centre its text there.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        root.addView(header);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the dialog's default frame, so the white
            // root shows edge to edge. Bottom gravity and full width make the dialog sit as a
            // sheet at the foot of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Space between the wheels.
     */
    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        // Restyles the wheels already added; wheels added later get the value in addWheel.
        for (int i = 0; i < wheelRow.getChildCount(); i++) {
            styleWheel(wheelRow.getChildAt(i));
        }
    }

    public void setItemVerticalSpace(int space) {
        // Puts half the space above the wheels and half below, e.g. 40 gives 20 and 20.
        wheelRow.setPadding(0, space / 2, 0, space / 2);
    }

    public void setTextSize(float px) {
        textSize = px;
        for (int i = 0; i < wheelRow.getChildCount(); i++) {
            styleWheel(wheelRow.getChildAt(i));
        }
    }

    public void setWheelHeight(int height) {
        // The row received LayoutParams when it was added to root, so they are never null here.
        ViewGroup.LayoutParams params = wheelRow.getLayoutParams();
        params.height = height;
        wheelRow.setLayoutParams(params);
    }

    private void styleWheel(View wheel) {
        // New params each time. Zero width with weight 1 shares the row's width equally among the
        // visible wheels. Half the spacing on each side gives a full spacing between neighbours:
        // spacing 20 gives 10 px at the row's edges and 20 px between wheels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
        wheel.setLayoutParams(params);
        // NumberPicker.setTextSize exists only from API 29, so earlier versions keep the default
        // size.
        if (textSize > 0 && wheel instanceof NumberPicker && android.os.Build.VERSION.SDK_INT >= 29) {
            ((NumberPicker) wheel).setTextSize(textSize);
        }
    }

    /**
     * A new wheel in the row showing the texts.
     */
    protected NumberPicker addWheel(String[] texts) {
        NumberPicker wheel = new NumberPicker(getContext());
        setTexts(wheel, texts);
        wheelRow.addView(wheel);
        // Styled after being added, so the wheel picks up the current spacing and text size.
        styleWheel(wheel);
        return wheel;
    }

    protected static void setTexts(NumberPicker wheel, String[] texts) {
        // The labels are cleared first so that, while the range changes, it never exceeds the
        // labels the picker holds. setDisplayedValues itself needs at least max - min + 1 labels.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty array still gives the range 0..0, and with no labels the wheel shows the number
        // 0.
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        // Wrapping is turned off so the last value doesn't roll over to the first.
        wheel.setWrapSelectorWheel(false);
    }

    protected static void setButton(TextView view, CharSequence text, View.OnClickListener listener) {
        view.setText(text);
        view.setOnClickListener(listener);
    }
}
