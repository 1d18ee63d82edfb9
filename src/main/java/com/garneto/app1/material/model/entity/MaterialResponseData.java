/*
 * Binds ResponseListBean's element type to MaterialData in a concrete, non-generic class.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.data.bean.ResponseListBean;

public class MaterialResponseData extends ResponseListBean<MaterialData> {
}
