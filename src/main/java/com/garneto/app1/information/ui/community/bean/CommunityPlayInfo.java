/*
 * Adapts a CommunityPost to the PlayInfo accessors, giving its image URL, title and video URL. Any
 * argument that is null or not a CommunityPost yields an empty string rather than null.
 */
package com.garneto.app1.information.ui.community.bean;

import com.garneto.app1.information.data.CommunityPost;

public class CommunityPlayInfo implements PlayInfo {

    @Override
    public String getThumbUrl(Object data) {
        if (null != data && data instanceof CommunityPost) {
            return ((CommunityPost) data).getImgUrl();
        }
        // The fallback for a mismatched type is an empty string, not null.
        return "";
    }


    @Override
    public String getTitle(Object data) {
        if (null != data && data instanceof CommunityPost) {
            return ((CommunityPost) data).getTitle();
        }
        return "";
    }


    @Override
    public String getVideoUrl(Object data) {
        if (null != data && data instanceof CommunityPost) {
            return ((CommunityPost) data).getVideoUrl();
        }
        return "";
    }
}
