package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

/**
 * Basketball win/lose rows: two-way like tennis and baseball, so they share those columns.
 */
public class BBIndexStrategy extends TBIndexStrategy {

    public BBIndexStrategy(Context context) {
        super(context);
    }
}
