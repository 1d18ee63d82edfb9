/*
 * Gson model with two recommendation lists: best posts under postRecommends and post authors under
 * postAuthorRecommends. Either list stays null if its key is absent.
 */
package com.garneto.app1.information.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.ui.community.CommunityBestPost;

import java.util.List;

public class CommunityRecommendBean {
    @SerializedName("postRecommends")
    public List<CommunityBestPost> postRecommends;
    @SerializedName("postAuthorRecommends")
    public List<CommunityPostAuthor> postAuthorRecommends;
}
