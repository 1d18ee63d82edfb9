/*
 * Groups empty nested static classes whose names match the adapter's constant sets; none of them
 * declares any member.
 */
package com.garneto.app1.information.ui.detail;

public class InforConstant {
    public static class CommentKeyForPage {
    }


    public static class TopicDetailItemType {
    }

    public static class SortType {
    }


    public static class MediaType {
    }


    public static class ItemType {
    }


    public static class ItemEvent {
    }

    public static class WebMediaType {
    }
}
