package com.garneto.app1.baselib.widget.tab;

/**
 * Told when a tab is chosen, and when the chosen tab is tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
