/*
 * Reuses LiveActivitiesAdapter's binding with a top layout, which must contain the same
 * ivActivities and ivCancel views.
 */
package com.garneto.app1.main.ui.adapter;

import com.garneto.app1.baselib.data.live.data.entity.LiveActivities;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveActivitiesTopAdapter extends LiveActivitiesAdapter{
    public LiveActivitiesTopAdapter(List<LiveActivities> data) {
        super(R.layout.item_live_activities_top, data);
    }
}
