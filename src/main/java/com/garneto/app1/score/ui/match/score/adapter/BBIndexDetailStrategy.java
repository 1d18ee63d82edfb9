package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

/**
 * Basketball odds detail: handicap, win/lose and total types have the same columns as tennis and
 * baseball.
 */
public class BBIndexDetailStrategy extends TBIndexDetailStrategy {

    public BBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        super(context, type, changeTime, matchTime);
    }
}
