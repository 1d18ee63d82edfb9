/*
 * Same PlayInfo adapter, but for InfoNews items. An argument that is null or not an InfoNews gives
 * an empty string from every accessor.
 */
package com.garneto.app1.information.ui.community.bean;

import com.garneto.app1.information.data.InfoNews;

public class InfoPlayInfo implements PlayInfo {

    @Override
    public String getThumbUrl(Object data) {
        if (null != data && data instanceof InfoNews) {
            return ((InfoNews) data).getImgUrl();
        }
        return "";
    }


    @Override
    public String getTitle(Object data) {
        if (null != data && data instanceof InfoNews) {
            return ((InfoNews) data).getTitle();
        }
        return "";
    }


    @Override
    public String getVideoUrl(Object data) {
        if (null != data && data instanceof InfoNews) {
            // The video URL comes from the news item's play URL, not from a field named videoUrl.
            return ((InfoNews) data).getPlayUrl();
        }
        return "";
    }
}
