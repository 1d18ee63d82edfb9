/*
 * Two public, non-final static item-type codes: default 0 and content 1.
 */
package com.garneto.app1.match.constant;

public class ListItemType {

    public static int defaultItemType = 0;

    /**
     * 内容
     */
    public static int contentItemType = 1;

}
