package com.garneto.app1.user.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * A page of a user's micro videos.
 */
public class ObriBex extends ResponseListBean<ObriBexList> {
}
