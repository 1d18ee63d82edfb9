/*
 * Public-field Gson model linking an image URL to a post id, with its own int id.
 */
package com.garneto.app1.information.ui.community.data;

import com.google.gson.annotations.SerializedName;

public class CommunityPostImage {

    @SerializedName("postId")
    public String postId;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("id")
    public int id;
}
