package com.garneto.app1.common.widget.bubbleview;

import android.view.View;

/**
 * The settings of a bubble: which side its arrow is on, and where along that side.
 */
public interface BubbleStyle {

    /**
     * The side the arrow points to.
     */
    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    /**
     * Where the arrow sits along its side: at the target view, in the middle, or at a fixed
     * distance from either end.
     */
    enum ArrowPosPolicy {
        TargetCenter, SelfCenter, SelfBegin, SelfEnd
    }

    void setArrowDirection(ArrowDirection arrowDirection);

    void setArrowPosPolicy(ArrowPosPolicy arrowPosPolicy);

    void setArrowPosDelta(float arrowPosDelta);

    void setArrowTo(View view);
}
