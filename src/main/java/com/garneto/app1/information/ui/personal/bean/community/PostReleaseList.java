package com.garneto.app1.information.ui.personal.bean.community;

import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.CommunityPost;

/**
 * 我的帖子数据模型接外层
 */
public class PostReleaseList extends ResponseListBean<CommunityPost> {
}
