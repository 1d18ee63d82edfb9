/*
 * Gathers a post's circle id, user id, text, image URLs and video URL as public fields.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class AnchorPublish {
    public long circleId;
    public String content;
    public String imgUrl;
    public List<String> postImgLists;
    public String userId;
    public String videoUrl;
}
