/*
 * Int codes for topic content kinds: 0 is text, 1 is image and 2 is video.
 */
package com.garneto.app1.information.ui.community.bean;

public class TopicConstant {
    public static final int TYPE_TOPIC_TEXT = 0;
    public static final int TYPE_TOPIC_IMAGE = 1;
    public static final int TYPE_TOPIC_VIDEO = 2;
}
