package com.garneto.app1.information.data;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * 资讯评论列表（一页）。
 */
public class CommentList extends ResponseListBean<CommitBean> {
}
