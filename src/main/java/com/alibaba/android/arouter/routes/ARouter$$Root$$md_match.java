/*
 * Registers only the E_MATCH group; the MATCH group is registered by the md_score root, not here.
 * Group keys are case-sensitive.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_match implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("E_MATCH", ARouter$$Group$$E_MATCH.class);
  }
}
