package com.garneto.app1.user.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * A page of collected or browsed community posts.
 */
public class CommunityPost extends ResponseListBean<CommunityPostList> {
}
