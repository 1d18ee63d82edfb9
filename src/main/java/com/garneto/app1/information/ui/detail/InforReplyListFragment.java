package com.garneto.app1.information.ui.detail;

/**
 * 帖子详情 - 楼中楼
 */
public class InforReplyListFragment {
}
