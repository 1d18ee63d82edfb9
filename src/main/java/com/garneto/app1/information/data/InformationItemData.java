/*
 * Carries one information list item parsed by Gson from JSON, with public fields read and written
 * directly, and can split out its comment and like state into an InfoFunctionItemData.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.widget.multiview.ImageInfo;

import java.util.List;

public class InformationItemData {
    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("gray")
    public boolean gray;

    @SerializedName("id")
    public String id;

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("isLike")
    public boolean isLike;

    @SerializedName("isTop")
    public boolean isTop;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("mediaType")
    public int mediaType;

    /**
     * Null, not an empty list, when the JSON has no newsImgs key.
     */
    @SerializedName("newsImgs")
    public List<ImageInfo> newsImgs;

    @SerializedName("playUrl")
    public String playUrl;

    @SerializedName("preview")
    public String preview;

    @SerializedName("showType")
    public int showType;

    @SerializedName("title")
    public String title;

    @SerializedName("webShareUrl")
    public String webShareUrl;

    @SerializedName("userInfoData")
    public UserInfoData userInfoData;

    /**
     * The class has a no-arg constructor, so Gson runs this initializer and an item whose JSON
     * lacks showUser still reads true; only an explicit false turns it off.
     */
    @SerializedName("showUser")
    public boolean showUser = true;

    /**
     * Copies only commentCount, likeCount and isLike into a fresh object; they are primitives, so
     * later changes on either side do not reach the other.
     */
    public InfoFunctionItemData toInfoFunctionItemData() {
        InfoFunctionItemData data = new InfoFunctionItemData();

        data.commentCount = commentCount;
        data.likeCount = likeCount;
        data.isLike = isLike;

        return data;
    }
}
