/*
 * Holds five int codes, 0 to 4, for view styles, to be compared by value; HEART_VIEW is 0 and the
 * other four carry their own comments.
 */
package com.garneto.app1.score.ui.match.widget;

public final class State {

    public static final int HEART_VIEW = 0;

    /**
     * 实心圆视图
     */
    public static final int CIRCLE_VIEW = 1;

    /**
     * 圆环视图
     */
    public static final int RING_VIEW = 2;
    /**
     * 圆环点的视图
     */
    public static final int RING_DOT__HEART_VIEW = 3;
    /**
     * 实心点的视图
     */
    public static final int DOT__HEART_VIEW = 4;
}
