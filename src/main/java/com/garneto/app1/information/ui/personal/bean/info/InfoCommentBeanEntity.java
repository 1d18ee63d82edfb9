package com.garneto.app1.information.ui.personal.bean.info;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * 新闻，时评，帖子评论数据
 */
public class InfoCommentBeanEntity extends ResponseListBean<InfoCommentBean> {

}
