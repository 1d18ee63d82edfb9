package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * The same page as MatchItemBeanList, read into MatchItemWholeBean (MaterialApi.getSelectMatchList2).
 */
public class MatchItemBeanList2 extends ResponseListBean<MatchItemWholeBean> {
}
