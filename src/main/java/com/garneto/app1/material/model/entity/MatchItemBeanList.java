package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * A page of matches to choose from when publishing (MaterialApi.getSelectMatchList).
 */
public class MatchItemBeanList extends ResponseListBean<MatchItemBean> {
}
