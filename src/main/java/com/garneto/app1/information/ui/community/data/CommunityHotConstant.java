/*
 * View-type codes for getItemType: 0 is hot circles, 1 is best posts and 2 is content post.
 */
package com.garneto.app1.information.ui.community.data;

public class CommunityHotConstant {
    public final static int TYPE_HOT_CIRCLES = 0;
    public final static int TYPE_BEST_POST = 1;
    public final static int TYPE_CONTENT_POST = 2;
}
