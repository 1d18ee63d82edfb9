/*
 * Registers the LIVE group name against its group class. The md_live provider table points its
 * paths into this same group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_live implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("LIVE", ARouter$$Group$$LIVE.class);
  }
}
