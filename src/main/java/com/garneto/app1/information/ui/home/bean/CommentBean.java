package com.garneto.app1.information.ui.home.bean;

import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.CommitBean;

/**
 * 一页评论（资讯评论接口，小视频评论区使用）。
 */
public class CommentBean extends ResponseListBean<CommentBean.ListBean> {

    /**
     * 一条评论，字段与资讯评论相同。
     */
    public static class ListBean extends CommitBean {
    }
}
