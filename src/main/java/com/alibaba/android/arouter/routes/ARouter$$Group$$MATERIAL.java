/*
 * Adds the MATERIAL group's two fragment routes to the path table; the md_news root lists this
 * class under the MATERIAL group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.material.view.ui.home.MaterialHomeFragment;
import com.garneto.app1.material.view.ui.home.MaterialMatchNewFragment;

import java.util.Map;

public class ARouter$$Group$$MATERIAL implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The FRAGMENT type means resolving the route yields a fragment instance rather than starting
    // a screen. The null map declares no injectable parameters.
    atlas.put("/MATERIAL/MaterialFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialHomeFragment.class, "/material/materialfragment", "material", null, -1, Integer.MIN_VALUE));
    atlas.put("/MATERIAL/MaterialMatchFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialMatchNewFragment.class, "/material/materialmatchfragment", "material", null, -1, Integer.MIN_VALUE));
  }
}
