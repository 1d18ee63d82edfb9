package com.garneto.app1.common.widget.sticky.listener;

import android.view.View;

/**
 * Names the group of each row (rows of one name share a header) and builds a group's header view.
 */
public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
