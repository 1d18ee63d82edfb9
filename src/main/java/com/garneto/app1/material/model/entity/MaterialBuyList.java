/*
 * Concrete ResponseListBean specialised to MaterialBuy elements, with no members of its own.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

public class MaterialBuyList extends ResponseListBean<MaterialBuy> {
}
