/*
 * Plain holder for a scoring event's type, offset, side and half.
 */
package com.garneto.app1.score.ui.match.widget;

public class ScoreEventItem {
    public int scoreType = 1;
    public float offset = 0f;
    public boolean isHost = true;
    public boolean isFirstHalf = true;
}
