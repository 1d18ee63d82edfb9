/*
 * Names a ResponseListBean of MaterialMatch items and adds nothing to it.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.material.entity.MaterialMatch;

public class MaterialMatchData extends ResponseListBean<MaterialMatch> {

}
