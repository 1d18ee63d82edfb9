/*
 * Followed-circles list adapter that keeps every row type and binding of CommunityHotAdapter
 * unchanged.
 */
package com.garneto.app1.information.ui.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/***
 *
 * 关注的圈子
 * */

public class CommunityFollowAdapter extends CommunityHotAdapter {

    public CommunityFollowAdapter(List<MultiItemEntity> data) {
        super(data);
    }


}
