/*
 * Registers USER and USER$USER as two separate groups, each name mapped to its own group class.
 * Each group therefore loads its own routes independently.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("USER", ARouter$$Group$$USER.class);
    routes.put("USER$USER", ARouter$$Group$$USER$USER.class);
  }
}
