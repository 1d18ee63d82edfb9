/*
 * Registers the E_LIVE, MATCH and SCORE groups. Every group name across the shown roots is
 * distinct, so no root's put overwrites another's in the shared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_score implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("E_LIVE", ARouter$$Group$$E_LIVE.class);
    routes.put("MATCH", ARouter$$Group$$MATCH.class);
    routes.put("SCORE", ARouter$$Group$$SCORE.class);
  }
}
