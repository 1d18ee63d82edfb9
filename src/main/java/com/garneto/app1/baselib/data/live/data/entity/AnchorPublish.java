package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorPublish {
    public String circleId;
    public String content;
    public String imgUrl;
    public String postImgLists;
    public String userId;
    public String videoUrl;
}
