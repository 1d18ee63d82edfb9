package com.garneto.app1.common.widget.bubbleview;

/**
 * What a bubble view lets its BubbleImpl do: read and set its own padding, past the bubble's.
 */
public interface BubbleCallback {

    void setSuperPadding(int left, int top, int right, int bottom);

    int getSuperPaddingLeft();

    int getSuperPaddingTop();

    int getSuperPaddingRight();

    int getSuperPaddingBottom();
}
