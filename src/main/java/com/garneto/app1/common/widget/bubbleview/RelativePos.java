/*
 * Pairs a horizontal and a vertical position code and maps them to an arrow direction. Only the
 * values 1 and 2 count as set on either axis, and a direction comes back only when exactly one
 * axis is set.
 */
package com.garneto.app1.common.widget.bubbleview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelativePos {

    /**
     * Source-only markers for the int position codes; they are dropped at compile time and check
     * nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelativeH {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelativeV {
    }


    @RelativeV
    private int verticalPos;

    @RelativeH
    private int horizontalPos;

    public RelativePos(@RelativeH int horizontalPos, @RelativeV int verticalPos) {
        this.horizontalPos = horizontalPos;
        this.verticalPos = verticalPos;
    }

    private boolean hasHorizontal() {
        return horizontalPos == 1 || horizontalPos == 2;
    }

    private boolean hasVertical() {
        return verticalPos == 1 || verticalPos == 2;
    }

    /**
     * Horizontal 2 with vertical 0 gives Left, and horizontal 1 gives Right. Vertical 2 with
     * horizontal 0 gives Up. Horizontal 1 with vertical 2 sets both axes, so it falls through to
     * None, as does any value other than 1 or 2.
     */
    public BubbleStyle.ArrowDirection getDirection() {
        if (hasHorizontal() && !hasVertical()) {
            if (horizontalPos == 2) {
                return BubbleStyle.ArrowDirection.Left;
            } else if (horizontalPos == 1) {
                return BubbleStyle.ArrowDirection.Right;
            }
        }

        if (!hasHorizontal() && hasVertical()) {
            if (verticalPos == 2) {
                return BubbleStyle.ArrowDirection.Up;
            } else if (verticalPos == 1) {
                return BubbleStyle.ArrowDirection.Down;
            }
        }

        return BubbleStyle.ArrowDirection.None;
    }

    @RelativeH
    public int getHorizontalPos() {
        return horizontalPos;
    }

    @RelativeV
    public int getVerticalPos() {
        return verticalPos;
    }
}
