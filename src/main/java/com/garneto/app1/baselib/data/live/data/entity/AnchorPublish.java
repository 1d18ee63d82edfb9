package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorPublish {
    public Object circleId;
    public Object content;
    public Object imgUrl;
    public Object postImgLists;
    public Object userId;
    public Object videoUrl;
}
