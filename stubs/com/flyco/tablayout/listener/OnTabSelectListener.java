/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, the product's fork):
 * told which tab a tap selected, or that the selected tab was tapped again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
