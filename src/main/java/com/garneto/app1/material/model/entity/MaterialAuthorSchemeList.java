/*
 * Concrete ResponseListBean specialised to MaterialData elements; it declares no members of its
 * own.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

public class MaterialAuthorSchemeList extends ResponseListBean<MaterialData> {
}
