/*
 * Base table adapter for index odds rows; subclasses take new MatchIndex lists with start and
 * vibrate flags, expose their data and cancel their timers.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

/**
 * 描述：指数赔率子Adapter
 **/
public abstract class IndexSubAdapter extends BaseTableAdapter {

    public abstract void update(List<MatchIndex> list, boolean isStart,boolean vibrate);

    public abstract void cancelAllTimers();

    public abstract List<MatchIndex> getData();
}
