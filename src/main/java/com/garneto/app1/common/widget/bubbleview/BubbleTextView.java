/*
 * A TextView that hands its arrow direction and padding to a BubbleImpl helper, set up from the
 * view's XML attributes once construction is done and resized on every layout pass. The
 * setSuperPadding and getSuperPadding methods give the helper access to the plain TextView
 * padding, so the helper and the overridden setPadding are not routed through each other.
 */
package com.garneto.app1.common.widget.bubbleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BubbleTextView extends TextView implements BubbleStyle, BubbleCallback {

    /**
     * Field initializers run only after the TextView constructor returns, so this stays null while
     * super(...) is still running; setPadding below relies on that.
     */
    private final BubbleImpl bubbleImpl = new BubbleImpl();

    public void setArrowTo(int arrowTo) {
    }

    public void setBorderWidth(float borderWidth) {
    }

    public float getBorderWidth() {
        return 0.0F;
    }

    public void setCornerRadius(float radius) {
    }

    public float getCornerTopLeftRadius() {
        return 0.0F;
    }

    public float getCornerTopRightRadius() {
        return 0.0F;
    }

    public float getCornerBottomRightRadius() {
        return 0.0F;
    }

    public float getCornerBottomLeftRadius() {
        return 0.0F;
    }

    public void setArrowWidth(float arrowWidth) {
    }

    public float getArrowWidth() {
        return 0.0F;
    }

    public void setArrowHeight(float arrowHeight) {
    }

    public float getArrowHeight() {
        return 0.0F;
    }

    @Override
    public void setArrowPosDelta(float arrowPosDelta) {
    }

    public float getArrowPosDelta() {
        return 0.0F;
    }

    @Override
    public void setArrowPosPolicy(ArrowPosPolicy arrowPosPolicy) {
    }

    public ArrowPosPolicy getArrowPosPolicy() {
        return null;
    }

    @Override
    public void setArrowDirection(ArrowDirection arrowDirection) {
        // Direction is stored in the helper, so the getter below reads back whatever was set here
        // or loaded from attributes during init.
        bubbleImpl.setArrowDirection(arrowDirection);
    }

    public ArrowDirection getArrowDirection() {
        return bubbleImpl.getArrowDirection();
    }

    public void setBorderColor(int borderColor) {
    }

    public int getBorderColor() {
        return 0;
    }

    public void setFillColor(int fillColor) {
    }

    public int getFillColor() {
        return 0;
    }

    public void setFillPadding(float padding) {
    }

    public float getFillPadding() {
        return 0.0F;
    }

    @Override
    public void setArrowTo(View view) {
    }

    public View getArrowTo() {
        return null;
    }


    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here with null attributes and a zero default
     * style; initBubble runs after super so the helper receives a fully built view.
     */
    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBubble(context, attrs);
    }

    private void initBubble(Context context, AttributeSet attrs) {
        bubbleImpl.init(this, context, attrs);
    }

    @Override
    public void setSuperPadding(int left, int top, int right, int bottom) {
        // Calls the TextView version directly, skipping this class's setPadding override, so the
        // helper can apply padding without re-entering itself.
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public int getSuperPaddingBottom() {
        return super.getPaddingBottom();
    }

    @Override
    public int getSuperPaddingLeft() {
        return super.getPaddingLeft();
    }

    @Override
    public int getSuperPaddingRight() {
        return super.getPaddingRight();
    }

    @Override
    public int getSuperPaddingTop() {
        return super.getPaddingTop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Passes the laid-out size to the helper, e.g. left 10 and right 110 give a width of 100.
        bubbleImpl.updateDrawable(right - left, bottom - top, true);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The super constructor may call this before the field is initialized
        if (bubbleImpl == null) {
            setSuperPadding(left, top, right, bottom);
            return;
        }
        // Once the helper exists, every padding request goes to it instead of being applied to the
        // TextView directly.
        bubbleImpl.setPadding(left, top, right, bottom);
    }
}
