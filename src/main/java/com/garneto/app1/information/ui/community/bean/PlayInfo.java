/*
 * Contract for reading a thumbnail, title and video URL from an untyped item.
 */
package com.garneto.app1.information.ui.community.bean;

public interface PlayInfo {
    String getThumbUrl(Object data);
    String getTitle(Object data);
    String getVideoUrl(Object data);
}
