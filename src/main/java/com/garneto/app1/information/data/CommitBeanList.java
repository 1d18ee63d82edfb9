package com.garneto.app1.information.data;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * 子评论列表（一页）。
 */
public class CommitBeanList extends ResponseListBean<CommitBean> {
}
