/*
 * Public-field payload holding reply and circle ids, text, image and video URLs, a user id and a
 * list of image URLs.
 */
package com.garneto.app1.information.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityNew {
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("content")
    public String content;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    /**
     * Starts as an empty list, so callers can add to it without a null check until something
     * replaces it.
     */
    @SerializedName("postImgLists")
    public List<String> postImgLists = new ArrayList<>();
    @SerializedName("userId")
    public String userId;
}
