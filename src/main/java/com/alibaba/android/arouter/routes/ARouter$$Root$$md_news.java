/*
 * Registers three groups, INFORMATION, LIVEzone and MATERIAL, each mapped to its group class. Keys
 * are case-sensitive, so 'LIVEzone' and 'LIVE' name different groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_news implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("INFORMATION", ARouter$$Group$$INFORMATION.class);
    routes.put("LIVEzone", ARouter$$Group$$LIVEzone.class);
    routes.put("MATERIAL", ARouter$$Group$$MATERIAL.class);
  }
}
