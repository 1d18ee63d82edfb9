/*
 * Holds a tab's title and icon resource id.
 */
package com.garneto.app1.common.widget;

public class HomeTabEntity {
    public String title;
    public int iconRes;
}
