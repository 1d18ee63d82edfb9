/*
 * Maps the group name BASE to its group class, so BASE routes are loaded only when a path in that
 * group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_base implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("BASE", ARouter$$Group$$BASE.class);
  }
}
