package com.garneto.app1.information.ui.community.bean;

import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.CommunityPost;

/**
 * A page of replies to a post; each reply has the shape of a post.
 */
public class TopicComment extends ResponseListBean<CommunityPost> {
}
